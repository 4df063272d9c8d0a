package y0;

public final class j_2 {

    // singleton
    public static final j_2 casketine;

    public static final i_2 honor = i_2.drawerine;
    public static final i_2 arbor = i_2.bandine;

    /**
     * Fields alias h_2 constants under different names; for example, field bandine holds
     * h_2.claspine.
     */
    public static final h_2 brocadeine = h_2.drawerine;
    public static final h_2 bandine = h_2.claspine;
    public static final h_2 coffer = h_2.coffer;
    public static final h_2 drawerine = h_2.bandine;

    static {
        casketine = new j_2();
    }

    public static i_2 casketine() {
        return honor;
    }

    public static h_2 brocadeine() {
        return brocadeine;
    }

    public static h_2 bandine() {
        return bandine;
    }

    /**
     * Accessor names differ from field names: arbor() returns coffer, and honor() returns
     * drawerine.
     */
    public static h_2 arbor() {
        return coffer;
    }

    public static h_2 honor() {
        return drawerine;
    }
}
