/*
 * Coroutine body that checks the list's scroll state once per launch and may set the shared turned
 * flag; it never clears the flag.
 */
package app.photo;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyListState;

/** Выставляет флаг turned, как только listState сообщает о прокрутке. */
public final class TurnedFlagUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LazyListState listState;
    public final MutableState turned;

    public TurnedFlagUpdater(LazyListState listState, MutableState turned, Continuation completion) {
        super(2, completion);
        this.listState = listState;
        this.turned = turned;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the new continuation, reusing the same list
        // state and flag.
        return new TurnedFlagUpdater(listState, turned, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TurnedFlagUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(obj);

        // There is no suspension point, so this reads isScrollInProgress only once, at that
        // moment. If scrolling has not started yet, the flag stays as it was.
        if (listState.isScrollInProgress()) {
            turned.setValue(Boolean.TRUE);
        }

        return Unit.INSTANCE;
    }
}
