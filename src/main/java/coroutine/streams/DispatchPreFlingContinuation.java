package coroutine.streams;

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher;
import coroutine.scopes.NestedScrollFling;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves the state of a suspended dispatchPreFling call so it can be resumed.
 */
public final class DispatchPreFlingContinuation extends ContinuationImpl {

    public final NestedScrollDispatcher dispatcher;

    public int label;
    public Object result;

    public DispatchPreFlingContinuation(NestedScrollDispatcher dispatcher, ContinuationImpl continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this call as a resumption, so dispatchPreFling reuses this object.
        this.label |= Integer.MIN_VALUE;

        return NestedScrollFling.dispatchPreFling(this.dispatcher, 0L, this);
    }
}
