/*
 * Restarts a composable that takes a single int, reusing the stored value and changed flags when
 * Compose calls back with a Composer. Kind 0 targets MeasureMath.measureFlag. Kind 1 and any other
 * kind both call ProfileRoutes.showIndex with identical arguments.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.chat.ProfileRoutes;
import app.ui.text.MeasureMath;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagLambda implements Function2 {
    public final int $$changed;
    public final int kind;
    public final int value;

    public FlagLambda(int value, int changed, int kind2) {
        this.kind = kind2;
        // value is the first argument of the call, not flags.
        this.value = value;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Each branch casts the boxed second argument to Number, so a non-numeric value throws,
        // but its int is then discarded.
        switch (this.kind) {
            case 0: {
                ((Number) $changed).intValue();
                // Only $$changed gets bit 0 set; value is passed unchanged.
                MeasureMath.measureFlag(this.value, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ((Number) $changed).intValue();
                ProfileRoutes.showIndex(this.value, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            // This is the same call as kind 1, so any kind other than 0 or 1 behaves like kind 1.
            default: {
                ((Number) $changed).intValue();
                ProfileRoutes.showIndex(this.value, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
