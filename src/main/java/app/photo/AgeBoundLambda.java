/*
 * Holds every argument of one ageBound call and replays that call on the Composer it receives, so
 * the same label, count, enabled flags, callbacks and modifier are drawn again.
 */
package app.photo;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AgeBoundLambda implements Function2 {

    public final String label;
    public final int count;
    public final boolean canDecrease;
    public final boolean canIncrease;
    public final Function0 onDecrease;
    public final Function0 onIncrease;
    public final Modifier modifier;
    public final int changed;

    public AgeBoundLambda(String label, int count, boolean canDecrease, boolean canIncrease, Function0 onDecrease, Function0 onIncrease, Modifier modifier, int changed) {
        this.label = label;
        this.count = count;
        this.canDecrease = canDecrease;
        this.canIncrease = canIncrease;
        this.onDecrease = onDecrease;
        this.onIncrease = onIncrease;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // The integer second argument is read and ignored. The flags passed on come from the
        // captured changed value with its lowest bit forced on, converted by updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SurveyScreensKt.ageBound(label, count, canDecrease, canIncrease, onDecrease, onIncrease, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
