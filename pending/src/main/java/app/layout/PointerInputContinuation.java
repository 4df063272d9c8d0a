package app.layout;

import Y2.u0_2;

import app.layout.x_2;

/**
 * Продолжение для приостанавливаемого вызова x_2.garnet.
 */
public final class PointerInputContinuation extends H2.c_2 {
    public Object result;
    public u0_2 scope;
    public int label;
    public final x_2 bridge;

    public PointerInputContinuation(x_2 bridge, H2.a_2 completion) {
        super(completion);
        this.bridge = bridge;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters garnet with this object so it resumes from
        // the stored label and result.
        this.label |= Integer.MIN_VALUE;
        return bridge.garnet(0L, null, this);
    }
}
