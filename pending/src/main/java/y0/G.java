package y0;

public abstract class G {

    public static final T0.c_2 casketine;

    static {
        casketine = K0.e_2.coffer();
    }

    public static final f0_2 casketine(D_2 node) {
        z0.v_2 owner = node.forge;
        if (owner != null) {
            return owner;
        }
        // An unattached node fails here; throw null stops fallthrough if girdle returns.
        s3.p0_2.girdle("LayoutNode should be attached to an owner");
        throw null;
    }
}
