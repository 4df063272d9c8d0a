package app.quiz;

import collections.Collections2;
import continuation.Continuation;
import coroutines.SuspendLambda;
import functions.Action2;
import intrinsics.CoroutineSuspended;
import kotlin.Unit;
import runtime.CounterState;
import runtime.CounterStateImpl;
import scope.CoroutineScope;

/**
 * Suspend lambda that sets the pulse counter back to 0 when it runs.
 */
public final class OwnerCoroutine extends SuspendLambda implements Action2 {
    public final CounterState $pulse;

    public OwnerCoroutine(CounterState $pulse, Continuation completionId) {
        super(2, completionId);
        this.$pulse = $pulse;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope passed as value is dropped; only $pulse is carried into the new instance.
        return new OwnerCoroutine(this.$pulse, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        OwnerCoroutine coroutine = (OwnerCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke runs it straight away and returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSuspended coroutineSuspended = CoroutineSuspended.COROUTINE_SUSPENDED;
        Collections2.throwOnFailure($result);
        ((CounterStateImpl) this.$pulse).setIntValue(0);
        return Unit.INSTANCE;
    }
}
