package y0;

public final class P_2 {

    public final D_2 casketine;
    public final boolean honor;
    public final boolean arbor;

    /**
     * Immutable record of one node and its two layout flags.
     */
    public P_2(D_2 node, boolean needsLayout, boolean forceLayout) {
        this.casketine = node;
        this.honor = needsLayout;
        this.arbor = forceLayout;
    }
}
