package app.chat;

import java.util.List;

public final class ThresholdSuspendAction extends H2.i_2 implements O2.e_2 {
    public final int threshold;
    public final int value;
    public final O2.c_2 onReached;
    public final O.f0_2 flag;

    public ThresholdSuspendAction(int threshold, int value, O2.c_2 onReached,
                                  O.f0_2 flag, F2.d_2 continuation) {
        super(2, continuation);
        this.threshold = threshold;
        this.value = value;
        this.onReached = onReached;
        this.flag = flag;
    }

    @Override
    public final F2.d_2 create(Object p1, F2.d_2 p2) {
        return new ThresholdSuspendAction(this.threshold, this.value, this.onReached, this.flag, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ThresholdSuspendAction setter = (ThresholdSuspendAction) this.create((Y2.w_2) p1, (F2.d_2) p2);
        B2.s_2 unit = B2.s_2.casketine;
        setter.invokeSuspend(unit);
        return unit;
    }

    /**
     * Runs to completion without suspending, so invoke() can call it directly and return at once.
     */
    @Override
    public final Object invokeSuspend(Object p1) {
        G2.a_2 suspended = G2.a_2.COROUTINE_SUSPENDED;
        C2.o_2.repousse(p1);
        // Strictly greater: when threshold equals value, neither the callback runs nor the flag is
        // set.
        if (this.threshold > this.value) {
            // The callback runs before the flag is set, so it still sees the flag's previous
            // value.
            this.onReached.invoke(this.threshold);
            List items = ChatComposables.items;
            this.flag.setValue(true);
        }
        return B2.s_2.casketine;
    }
}
