/*
 * Callback that adds one to a shared MutableIntState on each call and returns Unit; a counter at 4
 * reads 5 after one call.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;

public final class CounterIncrementAction implements Function0<Unit> {
    public final MutableIntState counter;

    public CounterIncrementAction(MutableIntState counterState) {
        this.counter = counterState;
    }

    @Override
    public final Unit invoke() {
        // The increment has no bound, so Integer.MAX_VALUE
        // wraps to Integer.MIN_VALUE.
        this.counter.setIntValue(this.counter.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
