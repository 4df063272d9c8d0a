package coroutine.streams;

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher;
import coroutine.scopes.LayerScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves the state of a suspended render call so it can be resumed.
 */
public final class BindContinuation extends ContinuationImpl {
    public final NestedScrollDispatcher scope;

    public int label;
    public Object result;

    public BindContinuation(NestedScrollDispatcher layerScope, ContinuationImpl continuation) {
        super(continuation);
        this.scope = layerScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this call as a resumption, so render reuses this object.
        this.label |= Integer.MIN_VALUE;

        return LayerScope.render(this.scope, 0L, 0L, this);
    }
}
