package y0;

public abstract class W_2 {

    public static final V_2 casketine;

    static {
        V_2 set = new V_2();
        // -1 has all 32 bits set. This one shared instance is built once at class load.
        set.setAggregateChildKindSet$ui_release(-1);
        casketine = set;
    }
}
