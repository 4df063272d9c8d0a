/*
 * Redraws one survey step on the Composer it receives, passing the captured value, onChange and a
 * flag mask derived from changed. screen is fixed at construction, so one instance always targets
 * the same step.
 */
package app.photo;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Picks one of four survey steps by screen. Values 0 to 2 map to the region, gender and birth date
 * steps, and any other value goes to nameStep.
 */
public final class ScreenDispatcher implements Function2 {

    public final int screen;
    public final String value;
    public final Function1 onChange;
    public final int changed;

    public ScreenDispatcher(String value, int changed, int screen, Function1 onChange) {
        this.screen = screen;
        this.value = value;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // Each branch computes its flags the same way, setting bit 0 of changed before
        // updateChangedFlags. The integer second argument is read and discarded.
        switch (screen) {
            case 0:
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SurveyScreensKt.regionStep(value, onChange, composer, updatedFlags);
                break;
            case 1:
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SurveyScreensKt.genderStep(value, onChange, composer, updatedFlags2);
                break;
            case 2:
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SurveyScreensKt.birthDateStep(value, onChange, composer, updatedFlags3);
                break;
            default:
                int updatedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // A screen outside 0..2, negative values included, ends up here rather than
                // failing.
                SurveyScreensKt.nameStep(value, onChange, composer, updatedFlags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
