package app.quiz;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Sets one position in a comma-joined int list, publishes the text and moves the tick on.
 */
public final class ListSetterAction implements Function0<Object> {
    public final MutableState $text$delegate;
    public final int index;
    public final int value;
    public final ArrayList $list;
    public final MutableIntState $tick;

    public ListSetterAction(ArrayList list, int index, int value, MutableState textDelegate, MutableIntState tick) {
        this.$list = list;
        this.index = index;
        this.value = value;
        this.$text$delegate = textDelegate;
        this.$tick = tick;
    }

    @Override
    public final Object invoke() {
        ArrayList values = (ArrayList) CollectionsKt.toMutableList(this.$list);
        // pad with -1 until the index exists
        while (values.size() <= this.index) {
            values.add(-1);
        }
        // A negative index skips the padding and makes set fail.
        values.set(this.index, this.value);
        // For a list of [3] with index 2 and value 5, the text becomes "3,-1,5".
        this.$text$delegate.setValue(CollectionsKt.joinToString(values, ",", "", "", -1, "...", null));
        this.$tick.setIntValue(this.index + 1);
        return Unit.INSTANCE;
    }
}
