package coroutine.streams;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries onPreFling state across a suspension.
 */
public final class OnPreFlingContinuation extends ContinuationImpl {
    public final NestedScrollConnection connection;

    public NestedScrollConnection savedConnection;

    public int label;
    public Object result;
    public long position;

    public OnPreFlingContinuation(NestedScrollConnection connection, ContinuationImpl continuation) {
        super(continuation);
        this.connection = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this call as a resumption, so onPreFling reuses this object.
        this.label |= Integer.MIN_VALUE;

        return this.connection.onPreFling(0L, this);
    }
}
