/*
 * Suspend lambda of arity two whose body stores true in a captured MutableState. create copies the
 * state into a fresh instance, and invoke runs that instance at once.
 */
package app.callbacks;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that sets the state to true.
 */
public final class SetTrueSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState state;

    public SetTrueSuspendLambda(MutableState state, Continuation completion) {
        super(2, completion);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetTrueSuspendLambda(state, completion);
    }

    @Override
    public final Object invoke(Object cs, Object c) {
        SetTrueSuspendLambda p = (SetTrueSuspendLambda) create((CoroutineScope) cs, (Continuation) c);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invokeSuspend always returns Unit and invoke can return Unit
        // without checking the result.
        p.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the result it resumes with carries a failure; Unit passes through.
        ResultKt.throwOnFailure(result);
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
