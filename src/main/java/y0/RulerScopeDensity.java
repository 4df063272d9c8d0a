package y0;

import androidx.compose.ui.node.LookaheadCapablePlaceable;
import androidx.compose.ui.unit.Density;

/**
 * Forwards both values to placeable on every call and never caches them.
 */
public final class RulerScopeDensity implements Density {

    public final LookaheadCapablePlaceable placeable;

    public RulerScopeDensity(LookaheadCapablePlaceable placeable) {
        this.placeable = placeable;
    }

    @Override
    public final float getDensity() {
        return this.placeable.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.placeable.getFontScale();
    }
}
