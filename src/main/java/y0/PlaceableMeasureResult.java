package y0;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.node.LookaheadCapablePlaceable;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class PlaceableMeasureResult implements MeasureResult {

    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Function1 placementBlock;
    public final LookaheadCapablePlaceable placeable;

    /**
     * The alignment map is stored as given and returned by getAlignmentLines without copying.
     */
    public PlaceableMeasureResult(int width, int height, Map alignmentLines, Function1 placement, LookaheadCapablePlaceable placeable) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placementBlock = placement;
        this.placeable = placeable;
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
        return alignmentLines;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    /**
     * Runs the stored placement with placeable.getPlacementScope(), read at call time rather than at construction.
     */
    @Override
    public final void placeChildren() {
        placementBlock.invoke(this.placeable.getPlacementScope());
    }

    @Override
    public final int getHeight() {
        return height;
    }
}
