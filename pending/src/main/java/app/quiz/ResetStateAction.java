package app.quiz;

/**
 * Сбрасывает счётчик в 0.
 */
public final class ResetStateAction extends H2.i_2 implements O2.e_2 {
    public final O.d0_2 counter;

    public ResetStateAction(O.d0_2 counter, F2.d_2 completion) {
        super(2, completion);
        this.counter = counter;
    }

    @Override
    public final F2.d_2 create(Object coroutineScope, F2.d_2 completion) {
        return new ResetStateAction(counter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh copy through create and runs its body at once; the body never suspends,
        // so Unit is returned directly.
        ResetStateAction action = (ResetStateAction) create((Y2.w_2) scope, (F2.d_2) completion);
        B2.s_2 unit = B2.s_2.casketine;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G2.a_2 suspended = G2.a_2.COROUTINE_SUSPENDED;
        C2.o_2.repousse(result);
        ((O.j0_2) counter).villa(0);
        return B2.s_2.casketine;
    }
}
