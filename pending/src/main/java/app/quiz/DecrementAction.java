package app.quiz;

import java.util.List;
import app.cards.QuizScreens;
import functions.Action;
import kotlin.Unit;
import runtime.CounterState;
import runtime.CounterStateImpl;
import runtime.MutableState;

/**
 * Writes a value derived from updatedTick into the state; kind picks how.
 */
public final class DecrementAction implements Action {
    public final MutableState arg1;
    public final int kind;
    public final int updatedTick;

    public DecrementAction(int updated, MutableState state, int kind2) {
        this.kind = kind2;
        this.updatedTick = updated;
        this.arg1 = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.arg1;
        int i = this.updatedTick;
        switch (this.kind) {
            case 0:
                ((CounterStateImpl) (CounterState) mutableState).setIntValue(i-1);
                return unit;
            case 1:
                List strings=QuizScreens.INSTANCE;
                ((CounterStateImpl) (CounterState) mutableState).setIntValue(i);
                return unit;
            default: {
                // Other kinds write a boxed Integer through setValue, so any MutableState works
                // here.
                mutableState.setValue(Integer.valueOf(i));
                return unit;
            }
        }
    }
}
