package coroutine.streams;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries fetch state across a suspension, including the saved stream and position.
 */
public final class FetchContinuation extends ContinuationImpl {
    public final StreamOps stream;

    public StreamOps savedStream;
    public long savedPosition;

    public int label;
    public Object result;
    public long position;

    public FetchContinuation(StreamOps feedState, ContinuationImpl continuation) {
        super(continuation);
        this.stream = feedState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this call as a resumption; fetch reads its state from this object,
        // not from the 0L arguments.
        this.label |= Integer.MIN_VALUE;

        return this.stream.fetch(0L, 0L, this);
    }
}
