/*
 * Single-state setter used as a no-argument callback. kind, fixed at construction, picks one write
 * into the captured MutableState, and invoke returns Unit after it. Most kinds write a constant,
 * so calls after the first leave the state unchanged. Kind 10 is the only kind that reads the
 * current value, and it flips that value.
 */
package app.cards;

import androidx.compose.runtime.MutableState;

import app.chat.Tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes one fixed value into a single state, chosen only by kind. Kinds 0 to 9 all select "list".
 * The rest store a Boolean, null or Tab.Dashboard, so the state must accept the type of each
 * kind that shares it.
 */
public final class FieldSetter implements Function0 {

    /**
     * Captured state that every kind writes to. It is never replaced, so all calls on one instance
     * touch the same holder.
     */
    public final MutableState state;
    public final int kind;

    /**
     * Any int is accepted. Values outside 0 to 27 fall to the default branch and store false.
     */
    public FieldSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Only kind decides the branch. The current state value matters only for kind 10.
        switch (this.kind) {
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
                // Toggles a Boolean, so true becomes false and false becomes true. The state must
                // already hold a non-null Boolean, or the cast and unboxing throw.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unitValue;
            case 11:
                // Kinds 11, 15 and 26 clear the state to null.
                mutableState.setValue(null);
                return unitValue;
            case 12:
                // Kind 12 is the only kind that stores a Tab value.
                mutableState.setValue(Tab.Dashboard);
                return unitValue;
            case 13:
                // Kinds 13, 14, 16, 20, 21, 24 and 25 store false, as does the default branch.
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
                // Kinds 17, 18, 19, 22, 23 and 27 store true.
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
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            }
            case 23: {
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            }
            case 24: {
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            }
            case 25: {
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            }
            case 26: {
                mutableState.setValue(null);
                return unitValue;
            }
            case 27: {
                mutableState.setValue(Boolean.TRUE);
                return unitValue;
            }
            default: {
                mutableState.setValue(Boolean.FALSE);
                return unitValue;
            }
        }
    }
}
