package app.layout;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import app.layout.g_2;

public abstract class PointerInputs {

    /**
     * Starting value of a node's currentTab, kept until the first event arrives on the Initial
     * pass.
     */
    public static final g_2 DEFAULT_TAB = new g_2(C2.w_2.brocadeine, null);

    // Добавляет к цепочке модификаторов обработчик pointer-событий с ключом key.
    public static final a0.o_2 pointerInput(a0.o_2 modifier, Object key, O2.e_2 block) {
        return modifier.then(new SuspendPointerInputElement(key, null, block, 6));
    }
}
