package app.photo;

import B2.Unit;
import C2.ResultKt;
import F2.Continuation;
import G2.CoroutineSingletons;
import H2.SuspendLambda;
import O.MutableState;
import O.State;
import O2.Function1;
import O2.Function2;
import Y2.CoroutineScope;
import o0.a_2;
import o0.b_2;

/**
 * Coroutine body that passes the current value to onChange, but only while enabledState is true
 * and the value differs from target.
 */
public final class ValueChangeNotifier extends SuspendLambda implements Function2 {

    public final int target;
    public final a_2 prefs;
    public final Function1 onChange;
    public final State valueState;
    public final MutableState enabledState;

    public ValueChangeNotifier(int target, a_2 prefs, Function1 onChange, State valueState, MutableState enabledState, Continuation completion) {
        super(2, completion);
        this.target = target;
        this.prefs = prefs;
        this.onChange = onChange;
        this.valueState = valueState;
        this.enabledState = enabledState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ValueChangeNotifier(target, prefs, onChange, valueState, enabledState, completion);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return ((ValueChangeNotifier) create((CoroutineScope) arg0, (Continuation) arg1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // A null value means nothing has been chosen yet, and the body then returns without side
        // effects.
        Integer value2 = (Integer) valueState.getValue();

        if (value2 != null) {
            Integer num = Integer.valueOf(value2);
            num.intValue();

            if (((Boolean) enabledState.getValue()).booleanValue() && num.intValue() != target) {
                ((b_2) prefs).casketine(9);
                onChange.invoke(num);
            }
        }
        return Unit.INSTANCE;
    }
}
