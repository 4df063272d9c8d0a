/*
 * Base measure policy that refuses intrinsic measurement: all four intrinsic queries are final and
 * throw IllegalStateException with the message given at construction, so subclasses supply only
 * measure.
 */
package y0;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasurePolicy;

import java.util.List;

public abstract class NoIntrinsicsMeasurePolicy implements MeasurePolicy {

    /**
     * Every intrinsic query throws with this message; if it is null, toString makes each call
     * throw NullPointerException instead.
     */
    public final String error;

    public NoIntrinsicsMeasurePolicy(String message) {
        this.error = message;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope measureScope, List measurables, int height) {
        throw new IllegalStateException(error.toString());
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope measureScope, List measurables, int width) {
        throw new IllegalStateException(error.toString());
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope measureScope, List measurables, int height) {
        throw new IllegalStateException(error.toString());
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope measureScope, List measurables, int width) {
        throw new IllegalStateException(error.toString());
    }
}
