/*
 * Calls the stored one-argument callback with the opposite of a boolean fixed at construction.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Invokes the callback with the negated boolean. */
public final class BooleanToggleAction implements Function0 {

    public final Function1 action;
    public final boolean value;

    public BooleanToggleAction(Function1 action, boolean value) {
        this.action = action; this.value = value;
    }

    @Override
    public final Object invoke() {
        // value never changes, so every call passes the same result: built with true, each call
        // passes false.
        this.action.invoke(!this.value);
        return Unit.INSTANCE;
    }
}
