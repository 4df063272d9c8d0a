/*
 * Measure policy that fails on every call: measure throws a fixed message, and intrinsic queries
 * throw the constructor's message.
 */
package y0;

import java.util.List;

public final class A_2 extends NoIntrinsicsMeasurePolicy {

    public A_2(String message) {
        super(message);
    }

    @Override
    public final w0.I measure_3p2s80s(w0.J measureScope, List measurables, long constraints) {
        throw new IllegalStateException("Undefined measure and it is required");
    }
}
