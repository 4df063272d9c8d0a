package coroutine.streams;

import app.results.ResultValue;
import kotlin.coroutines.Continuation;

public interface StreamOps {

    /**
     * The default completes at once with 0L and does not suspend.
     */
    default Object peek(long position, Continuation continuation) {
        return ResultValue.box(0L);
    }

    long read(long position, long snapshotId, int batchSize);

    /**
     * The default skips nothing and returns 0.
     */
    default long skip(int position, long snapshotId) {
        return 0L;
    }

    Object fetch(long handle, long intent, Continuation continuation);
}
