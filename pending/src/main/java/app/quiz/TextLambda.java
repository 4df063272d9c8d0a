package app.quiz;

import functions.Action;
import functions.Action2;
import kotlin.Unit;
import app.ui.text.MeasureMath;
import runtime.ComposeFlags;
import runtime.Composer;

/**
 * Holds a text, an action and a tone for one of two composable calls.
 */
public final class TextLambda implements Action2 {
    public final String arg1;
    public final Action arg2;
    public final String arg3;
    public final int $$dirty;
    public final int kind;

    public TextLambda(String label, Action onClick, String tone, int dirty) {
        this.kind = 0;
        this.arg1 = label;
        this.arg2 = onClick;
        this.arg3 = tone;
        this.$$dirty = dirty;
    }

    /**
     * The parameters come in a different order from the first form, but each field keeps the same
     * role in both.
     */
    public TextLambda(String page, String tone, Action onClick, int dirty) {
        this.kind = 1;
        this.arg1 = page;
        this.arg3 = tone;
        this.arg2 = onClick;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Computed once before the switch because both branches pass the same flags.
        int dirty = ComposeFlags.flagsOf(this.$$dirty | 1);
        switch (this.kind) {
            case 0:
                ((Number) p1).intValue();
                MeasureMath.showText(dirty, (Composer) p0, this.arg2, this.arg1, this.arg3);
                return Unit.INSTANCE;
            default: {
                ((Number) p1).intValue();
                PersonaDetailScreen.showDetail(dirty, (Composer) p0, this.arg2, this.arg1, this.arg3);
                return Unit.INSTANCE;
            }
        }
    }
}
