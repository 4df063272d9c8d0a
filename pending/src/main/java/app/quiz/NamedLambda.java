package app.quiz;

import functions.Action;
import functions.Action2;
import kotlin.Unit;
import runtime.ComposeFlags;
import runtime.Composer;
import style.ContentStyle;

/**
 * Holds the arguments for PersonaScreens.showNamed and replays the call with the composer passed
 * to invoke.
 */
public final class NamedLambda implements Action2 {
    public final String arg1;
    public final long arg3;
    public final Action arg4;
    public final int $$changed;
    public final boolean arg2;
    public final int $$default;
    public final ContentStyle label;

    public NamedLambda(ContentStyle label, String icon, long tint, boolean accent, Action onClick, int changed, int defaults) {
        this.label = label;
        this.arg1 = icon;
        this.arg3 = tint;
        this.arg2 = accent;
        this.arg4 = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        ((Number) $changed).intValue();
        // tint and accent go through in constructor order; only $$changed gets bit 0 set, and
        // $$default is passed unchanged.
        PersonaScreens.showNamed(this.label, this.arg1, this.arg3, this.arg2, this.arg4, (Composer) $composer, ComposeFlags.flagsOf(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
