/*
 * Restarts one of two text composables with a label, a tone string and a click callback when
 * Compose calls back with a Composer. Each constructor fixes its kind: kind 0 for
 * MeasureMath.showText and kind 1 for PersonaDetailScreen.showDetail. Both constructors fill the
 * same three fields, in a different parameter order.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.text.MeasureMath;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final String tone;
    public final int $$dirty;
    public final int kind;

    public TextLambda(String label, Function0 onClick, String tone, int dirty) {
        this.kind = 0;
        this.label = label;
        this.onClick = onClick;
        this.tone = tone;
        this.$$dirty = dirty;
    }

    public TextLambda(String page, String tone, Function0 onClick, int dirty) {
        this.kind = 1;
        this.label = page;
        this.tone = tone;
        this.onClick = onClick;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The flags are computed once before the switch, since both branches pass them first,
        // ahead of the Composer and the stored values.
        int dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
        switch (this.kind) {
            case 0:
                ((Number) p1).intValue();
                MeasureMath.showText(dirty, (Composer) p0, this.onClick, this.label, this.tone);
                return Unit.INSTANCE;
            default: {
                ((Number) p1).intValue();
                PersonaDetailScreen.showDetail(dirty, (Composer) p0, this.onClick, this.label, this.tone);
                return Unit.INSTANCE;
            }
        }
    }
}
