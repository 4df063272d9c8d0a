package y0;

public final class g_2 implements f0.j_2 {

    /**
     * Shared static state. Reading before the first honor(boolean) call fails instead of
     * defaulting to false.
     */
    public static Boolean honor;

    public static final g_2 casketine = new g_2();

    @Override
    public final boolean casketine() {
        Boolean value = honor;
        if (value == null) {
            s3.p0_2.girdle("canFocus is read before it is written");
            throw null;
        }
        return value.booleanValue();
    }

    @Override
    public final void honor(boolean focused) {
        honor = focused;
    }
}
