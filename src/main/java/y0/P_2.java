package y0;

import androidx.compose.ui.node.LayoutNode;

public final class P_2 {

    public final LayoutNode casketine;
    public final boolean honor;
    public final boolean arbor;

    /**
     * Immutable record of one node and its two layout flags.
     */
    public P_2(LayoutNode node, boolean needsLayout, boolean forceLayout) {
        this.casketine = node;
        this.honor = needsLayout;
        this.arbor = forceLayout;
    }
}
