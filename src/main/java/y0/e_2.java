package y0;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * OwnerSnapshotObserver's onCommitAffecting* callbacks (private there): each asks a node that is
 * still attached for the pass that the changed reads feed.
 */
final class e_2 {

    static final Function1<LayoutNode, Unit> diary = node -> {
        if (node.isValidOwnerScope()) node.requestLookaheadRemeasure$ui_release(false, true, false);
        return Unit.INSTANCE;
    };

    static final Function1<LayoutNode, Unit> onyx = node -> {
        if (node.isValidOwnerScope()) node.requestRemeasure$ui_release(false, true, false);
        return Unit.INSTANCE;
    };

    static final Function1<LayoutNode, Unit> garnet = node -> {
        if (node.isValidOwnerScope()) node.invalidateSemantics$ui_release();
        return Unit.INSTANCE;
    };

    static final Function1<LayoutNode, Unit> fortitude = node -> {
        if (node.isValidOwnerScope()) node.requestRelayout$ui_release(false);
        return Unit.INSTANCE;
    };

    static final Function1<LayoutNode, Unit> forge = fortitude;

    static final Function1<LayoutNode, Unit> olive = node -> {
        if (node.isValidOwnerScope()) node.requestLookaheadRelayout$ui_release(false);
        return Unit.INSTANCE;
    };

    static final Function1<LayoutNode, Unit> twill = olive;
}
