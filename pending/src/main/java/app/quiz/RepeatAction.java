package app.quiz;

import functions.Action;
import kotlin.Unit;

/**
 * Forwards to the wrapped action; kind has no effect on the behaviour.
 */
public final class RepeatAction implements Action {
    public final int kind;
    public final Action arg1;

    public RepeatAction(int kind2, Action action) {
        this.kind = kind2;
        this.arg1 = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The wrapped action's result is dropped and Unit is always returned.
                this.arg1.invoke();
                return Unit.INSTANCE;
            case 1:
                this.arg1.invoke();
                return Unit.INSTANCE;
            case 2:
                this.arg1.invoke();
                return Unit.INSTANCE;
            case 3:
                this.arg1.invoke();
                return Unit.INSTANCE;
            default:
                this.arg1.invoke();
                return Unit.INSTANCE;
        }
    }
}
