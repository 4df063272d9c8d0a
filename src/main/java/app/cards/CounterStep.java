/*
 * Click-style action whose form is chosen by the constructor. Kind 0 counts presses in a state and
 * sets a second state to true once the next count would reach limit. Kind 1 runs a callback only
 * when enabled, then always reports limit + 1 to a one-argument callback.
 */
package app.cards;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CounterStep implements Function0<Object> {
    public final int kind;
    public final boolean enabled;
    public final int limit;
    public final Object counter;
    public final Object onTrigger;

    public CounterStep(boolean enabled, int limit, MutableState counter, MutableState onTrigger) {
        this.kind = 0;
        this.enabled = enabled;
        this.limit = limit;
        this.counter = counter;
        this.onTrigger = onTrigger;
    }

    public CounterStep(boolean enabled, Function0 counter, Function1 onTrigger, int limit) {
        this.kind = 1;
        this.enabled = enabled;
        this.counter = counter;
        this.onTrigger = onTrigger;
        this.limit = limit;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.enabled) {
                    MutableState mutableState = (MutableState) this.counter;
                    // Example with limit 3: a counter of 1 becomes 2. A counter of 2 would give 3,
                    // which is not below 3, so the counter stays at 2 and onTrigger is set to
                    // true. When enabled is false, nothing changes.
                    if (((Number) mutableState.getValue()).intValue() + 1 < this.limit) {
                        mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
                    } else {
                        ((MutableState) this.onTrigger).setValue(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            default: {
                // enabled only decides whether counter runs first. onTrigger receives limit + 1
                // either way.
                Function1 oneArgAction = (Function1) this.onTrigger;
                if (this.enabled) {
                    ((Function0) this.counter).invoke();
                    oneArgAction.invoke(Integer.valueOf(this.limit + 1));
                } else {
                    oneArgAction.invoke(Integer.valueOf(this.limit + 1));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
