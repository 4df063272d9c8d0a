package app.quiz;

import collections.Iterables;
import functions.Action;
import java.util.ArrayList;
import kotlin.Unit;
import runtime.CounterState;
import runtime.CounterStateImpl;
import runtime.MutableState;

/**
 * Sets one position in a comma-joined int list, publishes the text and moves the tick on.
 */
public final class ListSetterAction implements Action {
    public final MutableState $text$delegate;
    public final int arg1;
    public final int arg2;
    public final ArrayList $list;
    public final CounterState $tick;

    public ListSetterAction(ArrayList $list2, int i, int i2, MutableState $text$delegate2, CounterState $tick2) {
        this.$list = $list2;
        this.arg1 = i;
        this.arg2 = i2;
        this.$text$delegate = $text$delegate2;
        this.$tick = $tick2;
    }

    @Override
    public final Object invoke() {
        ArrayList tmp=Iterables.copyOf(this.$list);
        // pad with -1 until the index exists
        while (tmp.size() <= this.arg1) {
            tmp.add(-1);
        }
        // A negative arg1 skips the padding and makes set fail.
        tmp.set(this.arg1, this.arg2);
        // For a list of [3] with arg1 2 and arg2 5, the text becomes "3,-1,5".
        this.$text$delegate.setValue(Iterables.joinToString(tmp, ",", null, null, null, 62));
        ((CounterStateImpl) this.$tick).setIntValue(this.arg1 + 1);
        return Unit.INSTANCE;
    }
}
