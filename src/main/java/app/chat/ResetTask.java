/*
 * Callback that writes a fixed value into a shared state and then runs a follow-up action. Kind 1
 * writes null; every other kind, including 0, 2 and any unlisted value, writes false, so those
 * branches behave alike.
 */
package app.chat;

import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ResetTask implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState state;

    public ResetTask(int kind, MutableState state, Function0 action) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch(this.kind) {
            case 0: {
                // The state is written before the action runs, so the action already reads the new
                // value.
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return unit;
            }
            case 1: {
                this.state.setValue(null);
                this.action.invoke();
                return unit;
            }
            case 2: {
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return unit;
            }
            default: {
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return unit;
            }
        }
    }
}
