package app.cards;

import java.util.List;

import app.chat.ProfileRoutes;

/**
 * Resets two states per kind. Each state holds whatever type the chosen kind writes: null, text, a
 * Boolean or an Integer.
 */
public final class ResetFields implements Actions.NoArgAction {

    public final Compose.MutableState statusMessage;
    public final Compose.MutableState dragOffset;
    public final int kind;

    public ResetFields(int kind, Compose.MutableState statusMessage, Compose.MutableState dragOffset) {
        this.kind = kind;
        this.statusMessage = statusMessage;
        this.dragOffset = dragOffset;
    }

    @Override
    public final Object invoke() {
        Units.UnitValue unitValue = Units.UnitValue.INSTANCE;
        Compose.MutableState mutableState = this.dragOffset;
        Compose.MutableState statusState = this.statusMessage;
        switch (this.kind) {
            case 0:
                statusState.setValue(null);
                mutableState.setValue("");
                return unitValue;
            case 1:
                // Kinds 1 and 2 flip the first state and force the second to false. The first must
                // already hold a non-null Boolean, or the cast or unboxing throws.
                statusState.setValue(!((Boolean) statusState.getValue()).booleanValue());
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 2:
                statusState.setValue(!((Boolean) statusState.getValue()).booleanValue());
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            default:
                List routes = ProfileRoutes.routes;
                statusState.setValue("");
                // Writes the Integer -1 into the second state, where other kinds store text or a
                // Boolean.
                mutableState.setValue(-1);
                return unitValue;
        }
    }
}
