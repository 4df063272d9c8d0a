/*
 * Restarts one of six composables with two captured arguments and stored dirty flags, as the
 * Function2 that Compose calls with a Composer and a boxed int. The kind field selects the target
 * from MeasureMath, PersonaDetailScreen, ProfileRoutes or SurveyScreensKt, and arg1 and arg2 are
 * cast to the types that target expects. Every branch unboxes the second argument without using it
 * and passes the dirty flags with bit 0 set.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.chat.ProfileRoutes;
import app.photo.SurveyScreensKt;
import app.session.ViewerState;
import app.ui.text.MeasureMath;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import state.LayoutState;
import tech.evrotia.deep.wire.ConvoDto;
import tech.evrotia.deep.wire.FigureDto;
import tech.evrotia.deep.wire.LikeDto;

public final class DispatchLambda implements Function2 {
    public final int $$dirty;
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    /**
     * Callers must pair kind with matching a1 and a2 types, or the casts in invoke throw
     * ClassCastException. Any kind of 5 or more takes the text-pair branch with two Strings.
     */
    public DispatchLambda(int dirty, int kind, Object a1, Object a2) {
        this.kind = kind;
        this.arg1 = a1;
        this.arg2 = a2;
        this.$$dirty = dirty;
    }

    /**
     * Shorthand for kind 2: the figure goes to arg2 and the modifier to arg1, which is the order
     * case 2 reads them back in.
     */
    public DispatchLambda(FigureDto figure, Modifier modifier, int dirty) {
        this.kind = 2;
        this.arg2 = figure;
        this.arg1 = modifier;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                ((Number) p1).intValue();
                MeasureMath.layoutRow((Modifier) this.arg1, (LayoutState) this.arg2, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ((Number) p1).intValue();
                PersonaDetailScreen.showPanel((ViewerState) this.arg1, (Function1) this.arg2, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ((Number) p1).intValue();
                PersonaDetailScreen.showPersona((FigureDto) this.arg2, (Modifier) this.arg1, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ((Number) p1).intValue();
                ProfileRoutes.showPair((LikeDto) this.arg1, (Function0) this.arg2, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                ((Number) p1).intValue();
                ProfileRoutes.showConvo((ConvoDto) this.arg1, (Function0) this.arg2, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            }
            // Reached for kind 5 and for any other unmatched value, including negatives.
            default: {
                ((Number) p1).intValue();
                SurveyScreensKt.showTextPair((String) this.arg1, (String) this.arg2, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
