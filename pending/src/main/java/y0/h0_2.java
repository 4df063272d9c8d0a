package y0;

public final class h0_2 {

    public final Y.v_2 casketine;
    public final e_2 honor;
    public final e_2 arbor;
    public final e_2 brocadeine;
    public final e_2 bandine;
    public final e_2 coffer;
    public final e_2 drawerine;
    public final e_2 claspine;

    /**
     * Each instance wraps its own Y.v_2 for the owner; the seven e_2 fields only copy shared
     * constants.
     */
    public h0_2(z0.m_2 owner) {
        this.casketine = new Y.v_2(owner);
        this.honor = e_2.diary;
        this.arbor = e_2.onyx;
        this.brocadeine = e_2.garnet;
        this.bandine = e_2.fortitude;
        this.coffer = e_2.forge;
        this.drawerine = e_2.olive;
        this.claspine = e_2.twill;
    }

    /**
     * Delegates straight to the wrapped Y.v_2 with the same arguments.
     */
    public final void casketine(g0_2 node, O2.c_2 callback, O2.a_2 action) {
        this.casketine.arbor(node, callback, action);
    }
}
