/*
 * Coroutine body that sets a MutableState flag to true. create copies the lambda with a new
 * continuation, and invoke builds that copy and runs invokeSuspend once with Unit. The body has no
 * suspension point, so it finishes in that single step.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetFlagSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flag;

    public SetFlagSuspend(MutableState flag, Continuation continuation) {
        // Arity 2 matches the (CoroutineScope, Continuation) form of invoke.
        super(2, continuation);
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        return new SetFlagSuspend(this.flag, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SetFlagSuspend task = (SetFlagSuspend) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the flag changes.
        ResultKt.throwOnFailure(p1);
        this.flag.setValue(true);
        return Unit.INSTANCE;
    }
}
