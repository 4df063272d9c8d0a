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

/** Выставляет флаг, как только состояние messages сообщает о выполненном условии. */
public final class ArrivalFlagUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LazyListState messages;
    public final MutableState arrivalFlag;

    public ArrivalFlagUpdater(LazyListState messages, MutableState arrivalFlag, Continuation completion) {
        super(2, completion);
        this.messages = messages;
        this.arrivalFlag = arrivalFlag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ArrivalFlagUpdater(messages, arrivalFlag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ArrivalFlagUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Runs in a single pass without suspending. A failure handed in on resume is rethrown before
     * any state is touched.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        // The flag is only ever set to true here, never cleared. A false check leaves it as it
        // was.
        if (messages.isScrollInProgress()) {
            arrivalFlag.setValue(Boolean.TRUE);
        }

        return Unit.INSTANCE;
    }
}
