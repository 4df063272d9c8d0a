/*
 * Replays a three-argument composable call with a composer. Variant 0 calls PersonaDialogs.dialog
 * and every other variant calls PersonaFooter.footer, each with title, subtitle and modifier in
 * that order.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentAction implements Function2 {
    public final int variant;
    public final int $$changed;
    public final Modifier $modifier;
    public final String $subtitle;
    public final String $title;

    public ContentAction(String title, String subtitle, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                ((Integer) changed).intValue();
                // updateChangedFlags receives $$changed with bit 0 forced on, so a stored 0 is
                // passed as 1. The caller's flag value is only cast to Integer.
                PersonaDialogs.dialog(this.$title, this.$subtitle, this.$modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                PersonaFooter.footer(this.$title, this.$subtitle, this.$modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
