/*
 * Calls one of two composables with one captured style, expanded flag and action, passing the
 * caller's Composer from the first argument. Each call returns Unit and passes the stored flags,
 * with the low bit forced on, through updateChangedFlags.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.photo.SurveyScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import style.ContentStyle;

public final class DrawerTaskInvoker implements Function2 {
    public final int variant;
    public final ContentStyle style;
    public final boolean expanded;
    public final Function0 action;
    /**
     * Never changed after construction, so repeated invokes pass identical flags.
     */
    public final int changedFlags;

    public DrawerTaskInvoker(ContentStyle style, boolean expanded, Function0 action, int flags, int variant) {
        this.variant = variant;
        this.style = style;
        this.expanded = expanded;
        this.action = action;
        this.changedFlags = flags;
    }

    /**
     * Variant 0 draws StyledToggle, and any other value draws SurveyScreensKt.StyledHeader. Both
     * receive the same style, expanded flag and action.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The second argument is ignored; a non-Composer first argument throws ClassCastException.
        Composer composer = (Composer) arg1;
        switch(this.variant) {
            case 0: {
                // OR with 1 sets only the lowest bit, so stored flags 6 become 7 and 7 stays 7.
                ChatComposables.StyledToggle(this.style, this.expanded, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                SurveyScreensKt.StyledHeader(this.style, this.expanded, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
