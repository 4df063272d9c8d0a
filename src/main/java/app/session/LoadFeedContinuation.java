/*
 * Keeps loadFeed's viewModel, feed, label and result across a suspension. When resumed, it stores
 * the result and sets label's sign bit. It then calls owner.loadFeed with null and itself,
 * returning what loadFeed returns.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadFeedContinuation extends ContinuationImpl {
    public SeekerViewModel viewModel;
    public Feed feed;
    public final SeekerViewModel owner;
    public int label;
    public Object result;

    public LoadFeedContinuation(SeekerViewModel seekerViewModel, Continuation continuation) {
        super(continuation);
        this.owner = seekerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFeed(null, this);
    }
}
