package y0;

import androidx.compose.ui.Modifier;

public final class n0_2 extends Modifier.Node {

    @Override
    public final void onDetach() {
        brocadeine = false;
    }

    /**
     * True after onAttach and false after onDetach. It is false before either runs.
     */
    public boolean brocadeine;

    @Override
    public final void onAttach() {
        brocadeine = true;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
