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
    public final int arg1;
    public final int arg2;
    public final ArrayList $list;
    public final MutableIntState $tick;

    public ListSetterAction(ArrayList $list2, int i, int i2, MutableState $text$delegate2, MutableIntState $tick2) {
        this.$list = $list2;
        this.arg1 = i;
        this.arg2 = i2;
        this.$text$delegate = $text$delegate2;
        this.$tick = $tick2;
    }

    @Override
    public final Object invoke() {
        ArrayList tmp=(ArrayList) CollectionsKt.toMutableList(this.$list);
        // pad with -1 until the index exists
        while (tmp.size() <= this.arg1) {
            tmp.add(-1);
        }
        // A negative arg1 skips the padding and makes set fail.
        tmp.set(this.arg1, this.arg2);
        // For a list of [3] with arg1 2 and arg2 5, the text becomes "3,-1,5".
        this.$text$delegate.setValue(CollectionsKt.joinToString(tmp, ",", "", "", -1, "...", null));
        this.$tick.setIntValue(this.arg1 + 1);
        return Unit.INSTANCE;
    }
}
