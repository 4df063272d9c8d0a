package app.quiz;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that passes the outcome's title to the action when it runs.
 */
public final class CoroutineCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 action;
    public final TestOutcome outcome;

    public CoroutineCall(Function1 action, TestOutcome outcome, Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.outcome = outcome;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is dropped; only the action and the outcome are carried over.
        return new CoroutineCall(this.action, this.outcome, continuation);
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
        ResultKt.throwOnFailure($result);
        // The title is read when the body runs, not when the lambda is built, so a later change is
        // still seen.
        this.action.invoke(this.outcome.getTitle());
        return Unit.INSTANCE;
    }
}
