package y0;

public final class c0_2 implements g0_2 {

    public final b0_2 brocadeine;

    public c0_2(b0_2 holder) {
        this.brocadeine = holder;
    }

    @Override
    public final boolean annealine() {
        // The cast throws ClassCastException unless holder is also an a0.n_2.
        a0.n_2 node = ((a0.n_2) this.brocadeine).getNode();
        return node.isAttached();
    }
}
