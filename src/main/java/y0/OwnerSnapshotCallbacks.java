/*
 * Static callbacks that request remeasure, relayout or a semantics update for a LayoutNode, each
 * skipping the node when isValidOwnerScope is false; lookahead reads get the lookahead variants.
 */
package y0;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * OwnerSnapshotObserver's onCommitAffecting* callbacks (private there): each asks a node that is
 * still attached for the pass that the changed reads feed.
 */
final class OwnerSnapshotCallbacks {

    /**
     * Each lambda returns Unit.INSTANCE, since a Java Function1 must hand back Kotlin's Unit
     * object.
     */
    static final Function1<LayoutNode, Unit> onCommitAffectingLookaheadMeasure = node -> {
        if (node.isValidOwnerScope()) node.requestLookaheadRemeasure$ui_release(false, true, false);
        return Unit.INSTANCE;
    };

    static final Function1<LayoutNode, Unit> onCommitAffectingMeasure = node -> {
        if (node.isValidOwnerScope()) node.requestRemeasure$ui_release(false, true, false);
        return Unit.INSTANCE;
    };

    static final Function1<LayoutNode, Unit> onCommitAffectingSemantics = node -> {
        if (node.isValidOwnerScope()) node.invalidateSemantics$ui_release();
        return Unit.INSTANCE;
    };

    static final Function1<LayoutNode, Unit> onCommitAffectingLayout = node -> {
        if (node.isValidOwnerScope()) node.requestRelayout$ui_release(false);
        return Unit.INSTANCE;
    };

    /**
     * The same object as onCommitAffectingLayout: layout-modifier reads lead to the same plain
     * relayout request.
     */
    static final Function1<LayoutNode, Unit> onCommitAffectingLayoutModifier = onCommitAffectingLayout;

    static final Function1<LayoutNode, Unit> onCommitAffectingLayoutModifierInLookahead = node -> {
        if (node.isValidOwnerScope()) node.requestLookaheadRelayout$ui_release(false);
        return Unit.INSTANCE;
    };

    /**
     * An alias of the callback above, so lookahead reads ask for lookahead relayout rather than
     * lookahead remeasure.
     */
    static final Function1<LayoutNode, Unit> onCommitAffectingLookahead = onCommitAffectingLayoutModifierInLookahead;
}
