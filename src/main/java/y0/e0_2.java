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
public interface e0_2 {

    void arbor(Canvas canvas, GraphicsLayer node);

    void bandine(float[] matrix);

    long beryl(boolean inverse, long offset);

    void brocadeine(Function2 filter, Function0 listener);

    void casketine(long offset);

    void claspine(long size);

    void coffer(MutableRect clip, boolean enabled);

    void drawerine();

    void forge(ReusableGraphicsLayerScope params);

    boolean fortitude(long point);

    void honor(float[] matrix);

    void invalidate();

    void villa();
}
