package y0;

import java.util.List;

/**
 * All four intrinsic size queries always throw IllegalStateException with the constructor message;
 * subclasses supply only measure.
 */
public abstract class B_2 implements w0.H {

    public final String casketine;

    /**
     * A null message makes every intrinsic call fail with NullPointerException instead.
     */
    public B_2(String message) {
        this.casketine = message;
    }

    @Override
    public final int minIntrinsicWidth(w0.p_2 measureScope, List measurables, int height) {
        throw new IllegalStateException(casketine.toString());
    }

    @Override
    public final int minIntrinsicHeight(w0.p_2 measureScope, List measurables, int width) {
        throw new IllegalStateException(casketine.toString());
    }

    @Override
    public final int maxIntrinsicWidth(w0.p_2 measureScope, List measurables, int height) {
        throw new IllegalStateException(casketine.toString());
    }

    @Override
    public final int maxIntrinsicHeight(w0.p_2 measureScope, List measurables, int width) {
        throw new IllegalStateException(casketine.toString());
    }
}
