package coroutine.streams;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries onPostFling state across a suspension, including the saved connection and position.
 */
public final class OnPostFlingContinuation extends ContinuationImpl {
    public final NestedScrollConnection connection;

    public NestedScrollConnection savedConnection;
    public long savedPosition;

    public int label;
    public Object result;
    public long position;

    public OnPostFlingContinuation(NestedScrollConnection connection, ContinuationImpl continuation) {
        super(continuation);
        this.connection = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this call as a resumption; onPostFling reads its state from this object,
        // not from the 0L arguments.
        this.label |= Integer.MIN_VALUE;

        return this.connection.onPostFling(0L, 0L, this);
    }
}
