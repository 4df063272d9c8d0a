package app.chat;

import java.util.List;

public final class SetFlagSuspend extends H2.i_2 implements O2.e_2 {
    public final O.f0_2 flag;

    public SetFlagSuspend(O.f0_2 flag, F2.d_2 continuation) {
        super(2, continuation);
        this.flag = flag;
    }

    @Override
    public final F2.d_2 create(Object p1, F2.d_2 p2) {
        return new SetFlagSuspend(this.flag, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SetFlagSuspend setter = (SetFlagSuspend) this.create((Y2.w_2) p1, (F2.d_2) p2);
        B2.s_2 unit = B2.s_2.casketine;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        G2.a_2 suspended = G2.a_2.COROUTINE_SUSPENDED;
        C2.o_2.repousse(p1);
        List items = ChatComposables.items;
        this.flag.setValue(true);
        return B2.s_2.casketine;
    }
}
