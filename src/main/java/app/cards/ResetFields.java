/*
 * Writes a pair of values into two captured states, chosen by kind. Kind 0 clears status to null
 * and sets the other state to an empty string. Kinds 1 and 2 toggle status and set the other state
 * to false. Any other kind stores an empty string in status and -1 in the other state.
 */
package app.cards;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


public final class ResetFields implements Function0<Object> {

    public final MutableState statusMessage;
    public final MutableState dragOffset;
    public final int kind;

    public ResetFields(int kind, MutableState statusMessage, MutableState dragOffset) {
        this.kind = kind;
        this.statusMessage = statusMessage;
        this.dragOffset = dragOffset;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        MutableState mutableState = this.dragOffset;
        MutableState statusState = this.statusMessage;
        switch (this.kind) {
            case 0:
                statusState.setValue(null);
                mutableState.setValue("");
                return unitValue;
            case 1:
                // status must hold a non-null Boolean; for example, true becomes false. The
                // negated primitive is autoboxed back into the state.
                statusState.setValue(!((Boolean) statusState.getValue()).booleanValue());
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 2:
                statusState.setValue(!((Boolean) statusState.getValue()).booleanValue());
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            default:
                statusState.setValue("");
                mutableState.setValue(-1);
                return unitValue;
        }
    }
}
