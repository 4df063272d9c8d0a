/*
 * Restarts one of two composables from captured arguments when Compose calls back with a Composer.
 * The first constructor fixes kind 0 for MeasureMath.layoutBox, passing a modifier, a click
 * callback, changed flags with bit 0 set, and the defaults mask unchanged. The second constructor
 * fixes kind 1 for PersonaScreens.showPersona, where arg1 holds a String and arg2 a Function1, so
 * the same fields carry different types depending on kind.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.text.MeasureMath;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexLambda implements Function2 {
    public final Object arg1;
    public final Function arg2;
    public final int $$changed;
    public final int $$default;
    public final int kind;

    public IndexLambda(Modifier modifier, Function0 onClick, int changed, int defaults) {
        this.kind = 0;
        this.arg1 = modifier;
        this.arg2 = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    public IndexLambda(String page, int changed, int defaults, Function1 onPish) {
        this.kind = 1;
        this.arg1 = page;
        this.$$changed = changed;
        this.$$default = defaults;
        this.arg2 = onPish;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only kind 0 is matched explicitly. Every other kind, including 1, casts arg1 to String
        // and arg2 to Function1.
        switch (this.kind) {
            case 0: {
                ((Number) p1).intValue();
                MeasureMath.layoutBox((Modifier) this.arg1, (Function0) this.arg2, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) p1).intValue();
                // the second form keeps its flags in $$default
                // $$changed is passed here as an ordinary argument, not as flags.
                PersonaScreens.showPersona((String) this.arg1, this.$$changed, (Function1) this.arg2, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
