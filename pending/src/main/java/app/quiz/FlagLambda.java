package app.quiz;

import app.chat.ProfileRoutes;
import functions.Action2;
import kotlin.Unit;
import app.ui.text.MeasureMath;
import runtime.ComposeFlags;
import runtime.Composer;

/**
 * Holds an int argument and flags for one of two composable calls.
 */
public final class FlagLambda implements Action2 {
    public final int $$changed;
    public final int kind;
    public final int updatedChanged;

    public FlagLambda(int i, int changed, int kind2) {
        this.kind = kind2;
        // i ends up as the first value argument of the call, not as flags.
        this.updatedChanged = i;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.kind) {
            case 0: {
                ((Number) $changed).intValue();
                // Only $$changed gets bit 0 set; updatedChanged is passed unchanged.
                MeasureMath.measureFlag(this.updatedChanged, (Composer) $composer, ComposeFlags.flagsOf(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            // Kind 1 and every other kind make the same call.
            case 1: {
                ((Number) $changed).intValue();
                ProfileRoutes.showIndex(this.updatedChanged, (Composer) $composer, ComposeFlags.flagsOf(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                ((Number) $changed).intValue();
                ProfileRoutes.showIndex(this.updatedChanged, (Composer) $composer, ComposeFlags.flagsOf(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
