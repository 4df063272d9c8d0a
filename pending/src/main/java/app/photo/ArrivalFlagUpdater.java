package app.photo;

import B2.Unit;
import C2.ResultKt;
import F2.Continuation;
import G2.CoroutineSingletons;
import H2.SuspendLambda;
import O.MutableState;
import O2.Function2;
import Y2.CoroutineScope;
import t.y_2;

/** Выставляет флаг, как только состояние messages сообщает о выполненном условии. */
public final class ArrivalFlagUpdater extends SuspendLambda implements Function2 {

    public final y_2 messages;
    public final MutableState arrivalFlag;

    public ArrivalFlagUpdater(y_2 messages, MutableState arrivalFlag, Continuation completion) {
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
        if (messages.villa.arbor()) {
            arrivalFlag.setValue(Boolean.TRUE);
        }

        return Unit.INSTANCE;
    }
}
