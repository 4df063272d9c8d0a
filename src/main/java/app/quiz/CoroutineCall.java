package app.quiz;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that passes the outcome's title to the action when it runs.
 */
public final class CoroutineCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 arg1;
    public final TestOutcome arg2;

    public CoroutineCall(Function1 action, TestOutcome outcome, Continuation continuation) {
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
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The title is read when the body runs, not when the lambda is built, so a later change is
        // still seen.
        this.arg1.invoke(this.arg2.getTitle());
        return Unit.INSTANCE;
    }
}
