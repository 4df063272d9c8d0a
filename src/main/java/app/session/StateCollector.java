package app.session;

import O.f0_2;

import tech.evrotia.deep.wire.AppMode;

/**
 * Pushes the current session state into handler once as a pay flag, payload and details.
 */
public final class StateCollector extends H2.i_2 implements O2.e_2 {
    public final O2.f_2 handler;
    public final f0_2 state;

    public StateCollector(O2.f_2 itemClickHandler, f0_2 mutableState, F2.d_2 continuation) {
        super(2, continuation);
        this.handler = itemClickHandler;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy through create and runs it directly; the result is always
        // unit.
        StateCollector collector = (StateCollector) create((Y2.w_2) obj, (F2.d_2) obj2);
        B2.s_2 unit = B2.s_2.casketine;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G2.a_2 coroutineSuspended = G2.a_2.COROUTINE_SUSPENDED;
        C2.o_2.repousse(obj);
        SessionState sessionState = (SessionState) this.state.getValue();
        // Only FeedState supplies data, and the flag is true only for AppMode.PAY.
        if (sessionState instanceof FeedState) {
            FeedState feedState = (FeedState) sessionState;
            this.handler.invoke(Boolean.valueOf(feedState.mode == AppMode.PAY), feedState.payload, feedState.details);
        } else if (sessionState instanceof ViewerState) {
            // ViewerState and SignedOut reset the handler with false and nulls; SessionUnavailable
            // and any other state leave it untouched.
            this.handler.invoke(Boolean.FALSE, null, null);
        } else if (sessionState instanceof SignedOut) {
            this.handler.invoke(Boolean.FALSE, null, null);
        } else if (sessionState instanceof SessionUnavailable) {
        }
        return B2.s_2.casketine;
    }

    @Override
    public final F2.d_2 create(Object obj, F2.d_2 continuation) {
        f0_2 mutableState = this.state;
        return new StateCollector(this.handler, mutableState, continuation);
    }
}
