package coroutine.streams;

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher;
import coroutine.scopes.LayerScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves the state of a suspended draw call so it can be resumed.
 */
public final class ProcessContinuation extends ContinuationImpl {

    public final NestedScrollDispatcher scope;

    public int label;
    public Object result;

    public ProcessContinuation(NestedScrollDispatcher scope, ContinuationImpl continuation) {
        super(continuation);
        this.scope = scope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this call as a resumption, so draw reuses this object.
        this.label |= Integer.MIN_VALUE;

        return LayerScope.draw(this.scope, 0L, this);
    }
}
