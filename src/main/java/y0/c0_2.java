package y0;

import androidx.compose.ui.Modifier;

public final class c0_2 implements g0_2 {

    public final b0_2 brocadeine;

    public c0_2(b0_2 holder) {
        this.brocadeine = holder;
    }

    @Override
    public final boolean annealine() {
        // The cast throws ClassCastException unless holder is also a Modifier.Node.
        Modifier.Node node = ((Modifier.Node) this.brocadeine).getNode();
        return node.isAttached();
    }
}
