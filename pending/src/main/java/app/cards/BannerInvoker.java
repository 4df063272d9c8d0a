/*
 * Composable restart lambda that replays one of two banner calls in ActionRunner when Compose
 * invokes it with a Composer, using the arguments captured at construction. kind picks the call: 0
 * goes to showBanner and any other value goes to showBannerWithTitle.
 */
package app.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.quiz.ActionRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BannerInvoker implements Function2 {

    public final int kind;
    public final ScreenBounds bounds;
    public final String status;
    public final Function1 onHighlight;
    public final Function0 onSelect;
    public final int changed;

    public BannerInvoker(ScreenBounds bounds, String status, Function1 onHighlight, Function0 onSelect, int changed, int kind) {
        this.kind = kind;
        this.bounds = bounds;
        this.status = status;
        this.onHighlight = onHighlight;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.kind == 0) {
            ActionRunner.showBanner(this.bounds, this.status, this.onHighlight, this.onSelect, composer, changedFlags);
        } else {
            ActionRunner.showBannerWithTitle(this.bounds, this.status, this.onHighlight, this.onSelect, composer, changedFlags);
        }
        return Unit.INSTANCE;
    }
}
