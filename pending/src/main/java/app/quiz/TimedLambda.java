/*
 * Restarts one of two styled composables with a style, a long, a float and a modifier captured at
 * construction. Kind 0 calls PersonaDetailScreen.showStyled and any other kind calls
 * ProfileRoutes.showStyledRow, both with the same argument order.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.chat.ProfileRoutes;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import style.ContentStyle;

public final class TimedLambda implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final ContentStyle $selected;
    public final long arg2;
    public final float arg3;
    public final int kind;

    public TimedLambda(ContentStyle selected, long dur, float delay, Modifier modifier, int changed, int kind2) {
        this.kind = kind2;
        this.$selected = selected;
        this.arg2 = dur;
        this.arg3 = delay;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Unlike the sibling lambdas, this code never casts or reads the boxed second argument, so
        // a non-numeric value passes without error. Only the stored flags, with bit 0 set, reach
        // the target.
        switch (this.kind) {
            case 0: {
                PersonaDetailScreen.showStyled(this.$selected, this.arg2, this.arg3, this.$modifier, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                ProfileRoutes.showStyledRow(this.$selected, this.arg2, this.arg3, this.$modifier, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
