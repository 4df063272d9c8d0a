/*
 * Runs one of three composables with a captured style, long and flags, chosen by kind: 0 calls
 * TextMeasures.MeasureMath.colored, 1 calls ChatComposables.textLabel, and any other kind calls
 * ChatComposables.actionButton. The untyped callback field carries the argument each kind needs, a
 * TextStyleHolder, a String label or a Function0, and is cast only inside the matching branch.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.chat.ChatComposables;
import app.chat.TextStyleHolder;
import app.style.ContentStyle;
import app.text.TextMeasures;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileCallbackAction implements Function2 {
    public final int kind;
    public final long value;
    public final ContentStyle style;
    /**
     * Holds whichever object the kind needs; if the stored object does not match the kind, a
     * ClassCastException comes at invoke, not at construction.
     */
    public final Object callback;
    public final int flags;

    public ProfileCallbackAction(ContentStyle style, long value, Object callback, int flags, int kind) {
        this.kind = kind;
        this.style = style;
        this.value = value;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Fixes kind 1: the String parameter named value is the label and goes into callback, while
     * the long l becomes value.
     */
    public ProfileCallbackAction(final ContentStyle style, final String value, final long l, final int flags) {
        this.kind = 1;
        this.style = style;
        this.callback = value;
        this.value = l;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) object;
                ((Integer)object2).getClass();
                // In every branch, bit 0 is set in the stored flags.
                final TextStyleHolder textStyleHolder = (TextStyleHolder)this.callback;
                TextMeasures.MeasureMath.colored(style, value, textStyleHolder, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            
            case 1: {
                Composer composer2 = (Composer) object;
                ((java.lang.Integer)object2).intValue();
                final String label = (String)this.callback;
                ChatComposables.textLabel(this.style, label, this.value, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }

            // Reached for every kind other than 0 and 1, such as 2 or -1, so the action-button
            // path is the fallback.
            default: {
                final Composer composer3 = (Composer)object;
                ((java.lang.Integer) object2).intValue();
                final Function0 action = (Function0) this.callback;
                ChatComposables.actionButton(this.style, this.value, action, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        
        } // switch
       
    }
    
}
