/*
 * Suspend lambda that sets the captured pulse state back to 0 when launched in a coroutine scope.
 * create builds a fresh copy bound to the new continuation. invoke runs that copy's body at once
 * with Unit as the result; the body never suspends, so invoke always returns Unit.
 */
package app.quiz;

import androidx.compose.runtime.MutableIntState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PulseResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState $pulse;

    public PulseResetCoroutine(MutableIntState $pulse, Continuation completion) {
        super(2, completion);
        this.$pulse = $pulse;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PulseResetCoroutine(this.$pulse, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PulseResetCoroutine coroutine = (PulseResetCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the resumed result carries a failure, before the state is touched.
        ResultKt.throwOnFailure($result);
        this.$pulse.setIntValue(0);
        return Unit.INSTANCE;
    }
}
