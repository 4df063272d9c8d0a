/*
 * Restarts PersonaScreens.showNamed when Compose calls back with a Composer. It passes a style, an
 * icon string, a long tint, a boolean, a click callback and two int masks, all stored at
 * construction. There is a single target, so no kind field is used.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import style.ContentStyle;

public final class NamedLambda implements Function2 {
    public final String icon;
    public final long tint;
    public final Function0 onClick;
    public final int $$changed;
    public final boolean accent;
    public final int $$default;
    public final ContentStyle label;

    public NamedLambda(ContentStyle label, String icon, long tint, boolean accent, Function0 onClick, int changed, int defaults) {
        this.label = label;
        this.icon = icon;
        this.tint = tint;
        this.accent = accent;
        this.onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        ((Number) $changed).intValue();
        // Only $$changed gets bit 0 before updateChangedFlags. The defaults mask $$default is
        // passed through as stored.
        PersonaScreens.showNamed(this.label, this.icon, this.tint, this.accent, this.onClick, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
