/*
 * Immutable record of a layout request held for later: the node, and whether the request is
 * lookahead and forced.
 */
package y0;

import androidx.compose.ui.node.LayoutNode;

public final class PostponedRequest {

    public final LayoutNode node;
    public final boolean isLookahead;
    public final boolean isForced;

    public PostponedRequest(LayoutNode node, boolean isLookahead, boolean isForced) {
        this.node = node;
        this.isLookahead = isLookahead;
        this.isForced = isForced;
    }
}
