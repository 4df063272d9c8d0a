package app.chat;

import base.Unit;
import functions.Function0;
import java.util.List;
import runtime.AnimatedInt;
import runtime.CounterState;

public final class CounterIncrementAction implements Function0 {
    public final CounterState counter;

    public CounterIncrementAction(CounterState counterState) {
        this.counter = counterState;
    }

    @Override
    public final Object invoke() {
        List entries = ChatComposables.entries;
        // The counter must be an AnimatedInt. The increment has no bound, so Integer.MAX_VALUE
        // wraps to Integer.MIN_VALUE.
        AnimatedInt animatedInt = (AnimatedInt) this.counter;
        animatedInt.setIntValue(animatedInt.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
