/*
 * Holds the resumed result and a label for a suspended DensityScope.annealine call, and resumes it
 * by calling annealine again with itself.
 */
package app.layout;

public final class HoverContinuation extends H2.c_2 {
    public Object result;
    public int label;
    public final DensityScope handler;

    public HoverContinuation(DensityScope handler, H2.a_2 completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return handler.annealine(0L, null, this);
    }
}
