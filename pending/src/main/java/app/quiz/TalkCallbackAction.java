/*
 * Renders one of two composables chosen by kind, which only the constructors set: kind 0 calls
 * TextMeasures.MeasureMath.text with a String and a TextStyleHolder, and kind 1 calls
 * Counters.counter with two Function1 handlers. In both, value and flags are passed on as plain
 * ints, while changed, with bit 0 set, is the Compose change mask.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.chat.TextStyleHolder;
import app.text.TextMeasures;
import app.widgets.Counters;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TalkCallbackAction implements Function2 {
    public final int kind;
    public final int value;
    /**
     * Despite its name, this is a plain argument to the callee; the mask handed to
     * updateChangedFlags comes from changed.
     */
    public final int flags;
    public final Object callback;
    public final Object state;
    public final int changed;

    /**
     * Builds kind 1: callback and state are the two Function1 handlers passed to the counter.
     */
    public TalkCallbackAction(int value, int flags, Function1 callback, Function1 state, int changed) {
        this.kind = 1;
        this.value= value;
        this.flags=flags;
        this.callback=callback;
        this.state=state;
        this.changed=changed;
    }
    
    /**
     * Builds kind 0: the String parameter named callback is the text, and state must be the
     * TextStyleHolder it is drawn with.
     */
    public TalkCallbackAction(String callback, int value, int flags, TextStyleHolder state, int changed) {
        this.kind = 0;
        this.callback = callback;
        this.value = value;
        this.flags = flags;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                // Bit 0 is set in the stored flags before the composable call.
                TextStyleHolder textStyleHolder = (TextStyleHolder)this.state;
                TextMeasures.MeasureMath.text((String) this.callback, this.value, this.flags, textStyleHolder, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Only kind 1 reaches here, since the constructors set kind to 0 or 1 and nothing
            // else.
            default: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                Counters.counter(this.value, this.flags, (Function1) this.callback, (Function1) this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
