/*
 * A suspend lambda that reads the current SessionState once and reports it to a three-argument
 * handler as a Boolean, a profile and a user. invoke builds a fresh copy through create and runs
 * its body at once with Unit, so each call reads the state as it is at that moment. ViewerState
 * and SignedOut pass false and two nulls. SessionUnavailable, any other state and null leave the
 * handler uncalled.
 */
package app.session;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import tech.evrotia.deep.wire.AppMode;

public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function3 handler;
    public final MutableState state;

    public StateCollector(Function3 handler, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.handler = handler;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies handler and state into a new instance bound to the given continuation; the
        // body then runs on that copy, not on this instance.
        StateCollector collector = (StateCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumption value carries a failure, before the state is read.
        ResultKt.throwOnFailure(obj);
        SessionState sessionState = (SessionState) this.state.getValue();
        // Only Feed supplies data, and the flag is true only for AppMode.PAY.
        if (sessionState instanceof Feed) {
            Feed feedState = (Feed) sessionState;
            this.handler.invoke(Boolean.valueOf(feedState.getAppMode() == AppMode.PAY), feedState.getProfile(), feedState.getUser());
        } else if (sessionState instanceof ViewerState) {
            this.handler.invoke(Boolean.FALSE, null, null);
        } else if (sessionState instanceof SignedOut) {
            this.handler.invoke(Boolean.FALSE, null, null);
        } else if (sessionState instanceof SessionUnavailable) {
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateCollector(this.handler, this.state, continuation);
    }
}
