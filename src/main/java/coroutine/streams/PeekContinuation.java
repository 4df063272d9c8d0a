package coroutine.streams;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries peek state across a suspension.
 */
public final class PeekContinuation extends ContinuationImpl {
    public final StreamOps stream;

    public StreamOps savedStream;

    public int label;
    public Object result;
    public long position;

    public PeekContinuation(StreamOps feedState, ContinuationImpl continuation) {
        super(continuation);
        this.stream = feedState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this call as a resumption, so peek reuses this object.
        this.label |= Integer.MIN_VALUE;

        return this.stream.peek(0L, this);
    }
}
