package y0;

/**
 * Forwards both values to screens on every call and never caches them.
 */
public final class M_2 implements T0.b_2 {

    public final N_2 brocadeine;

    public M_2(N_2 screens) {
        this.brocadeine = screens;
    }

    @Override
    public final float honor() {
        return this.brocadeine.honor();
    }

    @Override
    public final float villa() {
        return this.brocadeine.villa();
    }
}
