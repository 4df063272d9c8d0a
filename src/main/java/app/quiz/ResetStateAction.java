/*
 * A two-argument suspend lambda holding one MutableIntState: create makes a copy bound to a new
 * completion, and invoke builds that copy and runs its body at once, returning Unit.
 */
package app.quiz;

import androidx.compose.runtime.MutableIntState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Сбрасывает счётчик в 0.
 */
public final class ResetStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState counter;

    public ResetStateAction(MutableIntState counter, Continuation completion) {
        super(2, completion);
        this.counter = counter;
    }

    @Override
    public final Continuation create(Object coroutineScope, Continuation completion) {
        // The scope argument is ignored; only the counter and the new completion carry over to the
        // copy.
        return new ResetStateAction(counter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh copy is made through create rather than reusing this. The body never suspends,
        // so Unit is returned straight after it runs.
        ResetStateAction action = (ResetStateAction) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before the counter is touched.
        ResultKt.throwOnFailure(result);
        counter.setIntValue(0);
        return Unit.INSTANCE;
    }
}
