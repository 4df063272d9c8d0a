/*
 * Writes a constant chosen by kind into one captured MutableState when invoked, except for kind 0,
 * which reads the state and writes back its negation. Many kinds share a value: null for 1, 4, 11,
 * 12, 13, 15 and 17; TRUE for 6, 8, 10, 16, 20, 21, 25, 26 and 27; FALSE for 7, 9, 14, 18, 19, 22,
 * 23 and 24.
 */
package app.callbacks;

import androidx.compose.runtime.MutableState;

import app.quiz.Tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sets the state to a value chosen by kind: a toggle, null, a page, a tab, a boolean or "list". */
public final class StateSetterAction implements Function0 {

    public final int kind;
    /**
     * This is a raw MutableState, so setValue accepts any type, and nothing here checks that a
     * value fits the state.
     */
    public final MutableState state;

    public StateSetterAction(MutableState state, int kind) {
        this.kind = kind; this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Requires the state to hold a Boolean: null throws NullPointerException and any
                // other type throws ClassCastException. A state holding true becomes false.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return result;
            case 1:
                state.setValue(null);
                return result;
            case 2:
                // Kinds 2 and 3 store the PRIVACY and TERMS pages.
                state.setValue(LegalPage.PRIVACY);
                return result;
            case 3:
                state.setValue(LegalPage.TERMS);
                return result;
            case 4:
                state.setValue(null);
                return result;
            case 5:
                state.setValue(Tab.OVERVIEW);
                return result;
            case 6:
                state.setValue(Boolean.TRUE);
                return result;
            case 7:
                state.setValue(Boolean.FALSE);
                return result;
            case 8:
                state.setValue(Boolean.TRUE);
                return result;
            case 9:
                state.setValue(Boolean.FALSE);
                return result;
            case 10:
                state.setValue(Boolean.TRUE);
                return result;
            case 11:
                state.setValue(null);
                return result;
            case 12:
                state.setValue(null);
                return result;
            case 13:
                state.setValue(null);
                return result;
            case 14:
                state.setValue(Boolean.FALSE);
                return result;
            case 15:
                state.setValue(null);
                return result;
            case 16:
                state.setValue(Boolean.TRUE);
                return result;
            case 17:
                state.setValue(null);
                return result;
            case 18:
                state.setValue(Boolean.FALSE);
                return result;
            case 19:
                state.setValue(Boolean.FALSE);
                return result;
            case 20:
                state.setValue(Boolean.TRUE);
                return result;
            case 21:
                state.setValue(Boolean.TRUE);
                return result;
            case 22:
                state.setValue(Boolean.FALSE);
                return result;
            case 23:
                state.setValue(Boolean.FALSE);
                return result;
            case 24:
                state.setValue(Boolean.FALSE);
                return result;
            case 25:
                state.setValue(Boolean.TRUE);
                return result;
            case 26:
                state.setValue(Boolean.TRUE);
                return result;
            case 27:
                state.setValue(Boolean.TRUE);
                return result;
            case 28:
                state.setValue("list");
                return result;
            // Reached by any kind above 28 or below 0, which all store the same string as kind 28.
            default:
                state.setValue("list");
                return result;
        }
    }
}
