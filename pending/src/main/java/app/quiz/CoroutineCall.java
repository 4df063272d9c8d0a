package app.quiz;

import collections.Collections2;
import continuation.Continuation;
import coroutines.SuspendLambda;
import functions.Action1;
import functions.Action2;
import intrinsics.CoroutineSuspended;
import kotlin.Unit;
import scope.CoroutineScope;

/**
 * Suspend lambda that passes the outcome's result to the action when it runs.
 */
public final class CoroutineCall extends SuspendLambda implements Action2 {
    public final Action1 arg1;
    public final TestOutcome arg2;

    public CoroutineCall(Action1 action, TestOutcome outcome, Continuation continuation) {
        super(2, continuation);
        this.arg1 = action;
        this.arg2 = outcome;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is dropped; only the action and the outcome are carried over.
        return new CoroutineCall(this.arg1, this.arg2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineCall coroutine = (CoroutineCall) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so it runs straight away and Unit is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSuspended coroutineSuspended = CoroutineSuspended.COROUTINE_SUSPENDED;
        Collections2.throwOnFailure($result);
        // result is read when the body runs, not when the lambda is built, so a later change is
        // still seen.
        this.arg1.invoke(this.arg2.result);
        return Unit.INSTANCE;
    }
}
