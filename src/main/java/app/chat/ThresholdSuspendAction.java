/*
 * Coroutine body that compares two ints once. When threshold exceeds value it passes threshold to
 * onReached and then sets flag to true; otherwise it does nothing. invoke builds a fresh copy
 * through create and runs invokeSuspend directly with Unit, which finishes without suspending.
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
import kotlin.jvm.functions.Function1;

public final class ThresholdSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int threshold;
    public final int value;
    public final Function1 onReached;
    public final MutableState flag;

    public ThresholdSuspendAction(int threshold, int value, Function1 onReached,
                                  MutableState flag, Continuation continuation) {
        super(2, continuation);
        this.threshold = threshold;
        this.value = value;
        this.onReached = onReached;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        return new ThresholdSuspendAction(this.threshold, this.value, this.onReached, this.flag, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ThresholdSuspendAction task = (ThresholdSuspendAction) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any comparison.
        ResultKt.throwOnFailure(p1);
        // The test is strict: threshold 5 with value 3 triggers, but threshold 3 with value 3 does
        // not.
        if (this.threshold > this.value) {
            // The callback runs before the flag is set, so if onReached throws, flag stays
            // unchanged.
            this.onReached.invoke(this.threshold);
            this.flag.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
