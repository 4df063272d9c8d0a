/*
 * Stores the resumed result, sets the sign bit of label and calls handler.garnet again with
 * itself, passing 0L and null as the first two arguments.
 */
package app.layout;

import Y2.u0_2;

/**
 * Продолжение для приостанавливаемого вызова DensityScope.garnet.
 */
public final class PointerInputContinuation extends H2.c_2 {
    public Object result;
    public u0_2 scope;
    public int label;
    public final DensityScope handler;

    public PointerInputContinuation(DensityScope handler, H2.a_2 completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return handler.garnet(0L, null, this);
    }
}
