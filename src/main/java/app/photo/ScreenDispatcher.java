package app.photo;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Picks one of four show functions by screen. Values 0 to 2 map to the first three, and any other
 * value goes to showFourth.
 */
public final class ScreenDispatcher implements Function2 {

    public final int screen;
    public final String title;
    public final Function1 callback;
    public final int changed;

    public ScreenDispatcher(String title, int changed, int screen, Function1 callback) {
        this.screen = screen;
        this.title = title;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        switch (screen) {
            case 0:
                // Each branch sets the low bit of changed the same way before passing the flags
                // on.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SurveyScreensKt.showFirst(title, callback, composer, updatedFlags);
                break;
            case 1:
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SurveyScreensKt.showSecond(title, callback, composer, updatedFlags2);
                break;
            case 2:
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SurveyScreensKt.showThird(title, callback, composer, updatedFlags3);
                break;
            default:
                int updatedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SurveyScreensKt.showFourth(title, callback, composer, updatedFlags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
