/*
 * Tail modifier node that tracks its attachment: onAttach sets attachHasBeenRun, onDetach clears
 * it, and toString returns a fixed label.
 */
package y0;

import androidx.compose.ui.Modifier;

public final class TailModifierNode extends Modifier.Node {

    @Override
    public final void onDetach() {
        attachHasBeenRun = false;
    }

    public boolean attachHasBeenRun;

    @Override
    public final void onAttach() {
        attachHasBeenRun = true;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
