package app.cards;

import app.quiz.ActionRunner;

/**
 * Recomposition entry for a banner. Kind 0 shows the plain banner; any other kind shows the titled
 * one.
 */
public final class BannerInvoker implements Actions.TwoArgAction {

    public final int kind;
    public final ScreenBounds bounds;
    public final String status;
    public final Actions.OneArgAction onHighlight;
    public final Actions.NoArgAction onSelect;
    public final int changed;

    public BannerInvoker(ScreenBounds bounds, String status, Actions.OneArgAction onHighlight, Actions.NoArgAction onSelect, int changed, int kind) {
        this.kind = kind;
        this.bounds = bounds;
        this.status = status;
        this.onHighlight = onHighlight;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Compose.Composer composer = (Compose.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed argument is unboxed and discarded, and a non-Integer throws. The
        // flags come from the captured value with its lowest bit set.
        int changedFlags = Compose.ChangeFlags.updateFlags(this.changed | 1);
        if (this.kind == 0) {
            ActionRunner.showBanner(this.bounds, this.status, this.onHighlight, this.onSelect, composer, changedFlags);
        } else {
            ActionRunner.showBannerWithTitle(this.bounds, this.status, this.onHighlight, this.onSelect, composer, changedFlags);
        }
        return Units.UnitValue.INSTANCE;
    }
}
