/*
 * Zero-argument callback that writes a value derived from the stored tick into a Compose state.
 * The kind picks the write: kind 0 stores the tick minus one and kind 1 the tick itself, both
 * through MutableIntState. Any other kind boxes the tick into a plain MutableState.
 */
package app.quiz;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DecrementAction implements Function0<Object> {
    public final MutableState state;
    public final int kind;
    public final int updatedTick;

    public DecrementAction(int updatedTick, MutableState state, int kind) {
        this.kind = kind;
        this.updatedTick = updatedTick;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        int i = this.updatedTick;
        switch (this.kind) {
            // With updatedTick 4 this stores 3. The state must be a MutableIntState or the cast
            // throws.
            case 0:
                ((MutableIntState) mutableState).setIntValue(i-1);
                return unit;
            case 1:
                ((MutableIntState) mutableState).setIntValue(i);
                return unit;
            default: {
                mutableState.setValue(Integer.valueOf(i));
                return unit;
            }
        }
    }
}
