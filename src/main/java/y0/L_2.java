package y0;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.node.LookaheadCapablePlaceable;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class L_2 implements MeasureResult {

    public final int casketine;
    public final int honor;
    public final Map arbor;
    public final Function1 brocadeine;
    public final LookaheadCapablePlaceable bandine;

    /**
     * The alignment map is stored as given and returned by getAlignmentLines without copying.
     */
    public L_2(int width, int height, Map alignmentLines, Function1 placement, LookaheadCapablePlaceable screens) {
        this.casketine = width;
        this.honor = height;
        this.arbor = alignmentLines;
        this.brocadeine = placement;
        this.bandine = screens;
    }

    /**
     * Returns null regardless of the stored placement callback.
     */
    @Override
    public final Function1 getRulers() {
        return null;
    }

    @Override
    public final Map getAlignmentLines() {
        return arbor;
    }

    @Override
    public final int getWidth() {
        return casketine;
    }

    /**
     * Runs the stored placement with screens.getPlacementScope(), read at call time rather than at construction.
     */
    @Override
    public final void placeChildren() {
        brocadeine.invoke(this.bandine.getPlacementScope());
    }

    @Override
    public final int getHeight() {
        return honor;
    }
}
