package app.layout;

import app.layout.x_2;

public final class HoverContinuation extends H2.c_2 {
    public Object result;
    public int label;
    public final x_2 bridge;

    public HoverContinuation(x_2 bridge, H2.a_2 completion) {
        super(completion);
        this.bridge = bridge;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Same resume step as for garnet: the sign bit of label is set, then annealine is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        return bridge.annealine(0L, null, this);
    }
}
