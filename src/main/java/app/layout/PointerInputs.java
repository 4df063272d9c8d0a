package app.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public abstract class PointerInputs {

    /**
     * Starting value of a node's current event, kept until the first event arrives on the Initial
     * pass.
     */
    public static final PointerEvent EmptyPointerEvent = new PointerEvent(CollectionsKt.emptyList(), null);

    // Добавляет к цепочке модификаторов обработчик pointer-событий с ключом key.
    public static final Modifier pointerInput(Modifier modifier, Object key, Function2 block) {
        return modifier.then(new SuspendPointerInputElement(key, null, null, block));
    }
}
