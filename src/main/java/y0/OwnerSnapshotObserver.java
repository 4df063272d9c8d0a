/*
 * Wraps one SnapshotStateObserver and offers the seven commit callbacks as fields; a caller passes
 * one of them with a scope to observeReads, the reads inside the action are recorded against that
 * scope, and on a change the observer calls that callback with the scope. The callbacks are typed
 * for LayoutNode, so pairing them with another scope type fails with a cast error.
 */
package y0;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OwnerSnapshotObserver {

    public final SnapshotStateObserver observer;
    public final Function1 onCommitAffectingLookaheadMeasure;
    public final Function1 onCommitAffectingMeasure;
    public final Function1 onCommitAffectingSemantics;
    public final Function1 onCommitAffectingLayout;
    public final Function1 onCommitAffectingLayoutModifier;
    public final Function1 onCommitAffectingLayoutModifierInLookahead;
    public final Function1 onCommitAffectingLookahead;

    /**
     * Each instance wraps its own SnapshotStateObserver for the owner; the seven Function1 fields only copy shared
     * constants.
     */
    public OwnerSnapshotObserver(Function1 owner) {
        // The given function becomes the observer's executor for change notifications.
        this.observer = new SnapshotStateObserver(owner);
        // These are the shared objects from OwnerSnapshotCallbacks, not per-instance lambdas, so
        // they compare equal across observers.
        this.onCommitAffectingLookaheadMeasure = OwnerSnapshotCallbacks.onCommitAffectingLookaheadMeasure;
        this.onCommitAffectingMeasure = OwnerSnapshotCallbacks.onCommitAffectingMeasure;
        this.onCommitAffectingSemantics = OwnerSnapshotCallbacks.onCommitAffectingSemantics;
        this.onCommitAffectingLayout = OwnerSnapshotCallbacks.onCommitAffectingLayout;
        this.onCommitAffectingLayoutModifier = OwnerSnapshotCallbacks.onCommitAffectingLayoutModifier;
        this.onCommitAffectingLayoutModifierInLookahead = OwnerSnapshotCallbacks.onCommitAffectingLayoutModifierInLookahead;
        this.onCommitAffectingLookahead = OwnerSnapshotCallbacks.onCommitAffectingLookahead;
    }

    /**
     * Delegates straight to the wrapped SnapshotStateObserver with the same arguments.
     */
    public final void observeReads(OwnerScope node, Function1 callback, Function0 action) {
        this.observer.observeReads(node, callback, action);
    }
}
