package y0;

import java.util.Map;

public final class L_2 implements w0.I {

    public final int casketine;
    public final int honor;
    public final Map arbor;
    public final O2.c_2 brocadeine;
    public final N_2 bandine;

    /**
     * The alignment map is stored as given and returned by casketine without copying.
     */
    public L_2(int width, int height, Map alignmentLines, O2.c_2 placement, N_2 screens) {
        this.casketine = width;
        this.honor = height;
        this.arbor = alignmentLines;
        this.brocadeine = placement;
        this.bandine = screens;
    }

    /**
     * Returns null regardless of the stored placement callback.
     */
    @Override
    public final O2.c_2 arbor() {
        return null;
    }

    @Override
    public final Map casketine() {
        return arbor;
    }

    @Override
    public final int getWidth() {
        return casketine;
    }

    /**
     * Runs the stored placement with screens.forge, read at call time rather than at construction.
     */
    @Override
    public final void honor() {
        brocadeine.invoke(this.bandine.forge);
    }

    @Override
    public final int getHeight() {
        return honor;
    }
}
