/*
 * The operations a layer offers its owner: drawing into a Canvas, mapping offsets and bounds,
 * reuse with new callbacks, property updates, hit testing and invalidation.
 */
package y0;

import androidx.compose.ui.geometry.MutableRect;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Thirteen abstract methods with no defaults. Matrix arrays arrive by reference, so writes reach
 * the caller.
 */
public interface OwnedLayer {

    void drawLayer(Canvas canvas, GraphicsLayer node);

    void bandine(float[] matrix);

    /**
     * The offset and the mapped result each come packed in one long.
     */
    long mapOffset(boolean inverse, long offset);

    void reuseLayer(Function2 filter, Function0 listener);

    void casketine(long offset);

    void claspine(long size);

    void mapBounds(MutableRect clip, boolean enabled);

    void drawerine();

    void updateLayerProperties(ReusableGraphicsLayerScope params);

    /**
     * The point is a packed long as well.
     */
    boolean isInLayer(long point);

    void honor(float[] matrix);

    void invalidate();

    void villa();
}
