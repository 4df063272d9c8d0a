/*
 * Keeps refresh's label and result across a suspension. On resumption it stores the result and
 * sets label's sign bit. It then calls owner.refresh with null and itself, returning its value.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public int label;
    public final SeekerViewModel owner;
    public Object result;

    public RefreshContinuation(SeekerViewModel seekerViewModel, Continuation continuation) {
        super(continuation);
        this.owner = seekerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(null, this);
    }
}
