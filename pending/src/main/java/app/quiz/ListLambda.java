/*
 * Restarts a list composable or a survey composable from captured arguments when Compose calls
 * back with a Composer and a boxed int. The first constructor takes kind from its caller, and both
 * kind 0 and kind 1 call PersonaFooter.showList. The second constructor fixes kind 2 for
 * SurveyScreensKt.showSurvey. In every branch, the flags in $$dirty get bit 0 set before Compose's
 * updateChangedFlags.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.photo.SurveyScreensKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import style.ContentStyle;

public final class ListLambda implements Function2 {
    public final Object arg1;
    public final String arg2;
    public final Function0 arg3;
    public final Object arg4;
    public final int $$dirty;
    public final boolean arg0;
    public final int kind;

    public ListLambda(List items, boolean enabled, String label, Function0 onClick, Function1 onSelected, int dirty, int kind) {
        this.kind = kind;
        this.arg1 = items;
        this.arg0 = enabled;
        this.arg2 = label;
        this.arg3 = onClick;
        this.arg4 = onSelected;
        this.$$dirty = dirty;
    }

    /**
     * Field roles shift in this form: arg1 holds the style instead of a List, arg4 holds a String
     * value instead of a Function1, and arg3 holds the select callback. This matches the casts in
     * the default branch.
     */
    public ListLambda(ContentStyle style, String label, String value, boolean selected, Function0 onSelect, int dirty) {
        this.kind = 2;
        this.arg1 = style;
        this.arg2 = label;
        this.arg4 = value;
        this.arg0 = selected;
        this.arg3 = onSelect;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                ((Number) p1).intValue();
                PersonaFooter.showList((List) this.arg1, this.arg0, this.arg2, this.arg3, (Function1) this.arg4, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ((Number) p1).intValue();
                PersonaFooter.showList((List) this.arg1, this.arg0, this.arg2, this.arg3, (Function1) this.arg4, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 lands here, so arg1 must be a ContentStyle and arg4 a
            // String.
            default: {
                ((Number) p1).intValue();
                SurveyScreensKt.showSurvey((ContentStyle) this.arg1, this.arg2, (String) this.arg4, this.arg0, this.arg3, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
