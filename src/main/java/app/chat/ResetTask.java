package app.chat;

import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ResetTask implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState state;

    public ResetTask(int kind, MutableState mutableState, Function0 action) {
        this.kind = kind;
        this.action = action;
        this.state = mutableState;
    }

    /**
     * Kind 1 clears the state to null. Every other kind sets it to false. In all kinds the state
     * changes before the action runs, so the action sees the new value.
     */
    @Override
    public final Object invoke() {
        Unit unit2 = Unit.INSTANCE;
        Function0 function02 = this.action;
        MutableState mutableState = this.state;
        switch(this.kind) {
            case 0: {
                mutableState.setValue(Boolean.FALSE);
                function02.invoke();
                return unit2;
            }
            case 1: {
                mutableState.setValue(null);
                function02.invoke();
                return unit2;
            }
            case 2: {
                mutableState.setValue(Boolean.FALSE);
                function02.invoke();
                return unit2;
            }
            default: {
                mutableState.setValue(Boolean.FALSE);
                function02.invoke();
                return unit2;
            }
        }
    }
}
