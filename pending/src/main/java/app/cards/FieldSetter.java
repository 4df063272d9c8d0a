package app.cards;

import java.util.List;

import app.chat.NavTarget;
import app.chat.ProfileRoutes;

/**
 * Writes one fixed value into a single state, chosen only by kind. Kinds 0 to 9 all select "list".
 * The rest store a Boolean, null or NavTarget.DASHBOARD, so the state must accept the type of each
 * kind that shares it.
 */
public final class FieldSetter implements Actions.NoArgAction {

    public final Compose.MutableState statusMessage;
    public final int kind;

    public FieldSetter(Compose.MutableState statusMessage, int kind) {
        this.kind = kind;
        this.statusMessage = statusMessage;
    }

    @Override
    public final Object invoke() {
        Units.UnitValue unitValue = Units.UnitValue.INSTANCE;
        Compose.MutableState mutableState = this.statusMessage;
        switch (this.kind) {
            // Kinds are positional. Inserting or renumbering a case changes what every existing
            // instance writes.
            case 0:
                mutableState.setValue("list");
                return unitValue;
            case 1:
                mutableState.setValue("list");
                return unitValue;
            case 2:
                mutableState.setValue("list");
                return unitValue;
            case 3:
                mutableState.setValue("list");
                return unitValue;
            case 4:
                mutableState.setValue("list");
                return unitValue;
            case 5:
                mutableState.setValue("list");
                return unitValue;
            case 6:
                mutableState.setValue("list");
                return unitValue;
            case 7:
                mutableState.setValue("list");
                return unitValue;
            case 8:
                mutableState.setValue("list");
                return unitValue;
            case 9:
                mutableState.setValue("list");
                return unitValue;
            case 10:
                // Kind 10 toggles. The state must already hold a non-null Boolean, otherwise the
                // cast or unboxing throws.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unitValue;
            case 11:
                mutableState.setValue(null);
                return unitValue;
            case 12:
                mutableState.setValue(NavTarget.DASHBOARD);
                return unitValue;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 15:
                mutableState.setValue(null);
                return unitValue;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 17:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 18:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 19:
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            case 22: {
                List routes = ProfileRoutes.routes;
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            }
            case 23: {
                List routes = ProfileRoutes.routes;
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            }
            case 24: {
                List routes = ProfileRoutes.routes;
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            }
            case 25: {
                List routes = ProfileRoutes.routes;
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            }
            case 26: {
                List routes = ProfileRoutes.routes;
                mutableState.setValue(null);
                return unitValue;
            }
            case 27: {
                List routes = ProfileRoutes.routes;
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            }
            // Every kind above 27, and every negative kind, lands here and sets false.
            default: {
                List routes = ProfileRoutes.routes;
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            }
        }
    }
}
