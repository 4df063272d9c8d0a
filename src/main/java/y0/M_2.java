package y0;

import androidx.compose.ui.node.LookaheadCapablePlaceable;
import androidx.compose.ui.unit.Density;

/**
 * Forwards both values to screens on every call and never caches them.
 */
public final class M_2 implements Density {

    public final LookaheadCapablePlaceable brocadeine;

    public M_2(LookaheadCapablePlaceable screens) {
        this.brocadeine = screens;
    }

    @Override
    public final float getDensity() {
        return this.brocadeine.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.brocadeine.getFontScale();
    }
}
