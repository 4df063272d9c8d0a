package app.quiz;

import app.chat.ProfileRoutes;
import app.photo.SurveyScreensKt;
import functions.Action;
import functions.Action1;
import functions.Action2;
import kotlin.Unit;
import layout.LayoutModifier;
import app.ui.text.MeasureMath;
import runtime.ComposeFlags;
import runtime.Composer;
import state.LayoutState;
import tech.evrotia.deep.wire.ConvoDto;
import tech.evrotia.deep.wire.FigureDto;
import tech.evrotia.deep.wire.LikeDto;
import app.session.ViewerState;

/**
 * Holds the arguments for one of six composable calls, picked by kind; invoke replays that call
 * with the composer it is given.
 */
public final class DispatchLambda implements Action2 {
    public final int $$dirty;
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    public DispatchLambda(int dirty, int kind, Object a1, Object a2) {
        this.kind = kind;
        this.arg1 = a1;
        this.arg2 = a2;
        this.$$dirty = dirty;
    }

    /**
     * This form fixes kind to 2 and stores the modifier in arg1 and the figure in arg2, which is
     * the order case 2 reads them back in.
     */
    public DispatchLambda(FigureDto figure, LayoutModifier modifier, int dirty) {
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
                // Bit 0 is set on the saved dirty flags before they are passed on; the int in p1
                // is read but does not change the flags.
                int nextFlags = ComposeFlags.flagsOf(this.$$dirty | 1);
                MeasureMath.layoutRow((LayoutModifier) this.arg1, (LayoutState) this.arg2, (Composer) p0, nextFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Number) p1).intValue();
                int nextFlags = ComposeFlags.flagsOf(this.$$dirty | 1);
                PersonaDetailScreen.showPanel((ViewerState) this.arg1, (Action1) this.arg2, (Composer) p0, nextFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Number) p1).intValue();
                int nextFlags = ComposeFlags.flagsOf(this.$$dirty | 1);
                PersonaDetailScreen.showPersona((FigureDto) this.arg2, (LayoutModifier) this.arg1, (Composer) p0, nextFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Number) p1).intValue();
                int nextFlags = ComposeFlags.flagsOf(this.$$dirty | 1);
                ProfileRoutes.showPair((LikeDto) this.arg1, (Action) this.arg2, (Composer) p0, nextFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Number) p1).intValue();
                int nextFlags = ComposeFlags.flagsOf(this.$$dirty | 1);
                ProfileRoutes.showConvo((ConvoDto) this.arg1, (Action) this.arg2, (Composer) p0, nextFlags);
                return Unit.INSTANCE;
            }
            // Every kind outside 0 to 4 lands here and casts both arguments to String.
            default: {
                ((Number) p1).intValue();
                int nextFlags = ComposeFlags.flagsOf(this.$$dirty | 1);
                SurveyScreensKt.showTextPair((String) this.arg1, (String) this.arg2, (Composer) p0, nextFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
