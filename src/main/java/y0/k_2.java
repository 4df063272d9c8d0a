package y0;

import androidx.compose.ui.node.ComposeUiNode;

public interface k_2 {

    /**
     * An interface constant, implicitly public static final, holding the shared ComposeUiNode.Companion instance.
     */
    ComposeUiNode.Companion arbor = j_2.casketine;
}
