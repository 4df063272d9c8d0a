/*
 * Scroll and fling callbacks for a nested-scroll participant; the fling callbacks take a
 * Continuation and return Object, so they may suspend.
 */
package coroutine.streams;

import app.results.ResultValue;
import kotlin.coroutines.Continuation;

public interface NestedScrollConnection {

    default Object onPreFling(long available, Continuation continuation) {
        // The default result is zero, boxed because the method returns Object.
        return ResultValue.box(0L);
    }

    long onPostScroll(long consumed, long available, int source);

    /**
     * The default consumes nothing and returns 0.
     */
    default long onPreScroll(int source, long available) {
        return 0L;
    }

    Object onPostFling(long consumed, long available, Continuation continuation);
}
