package y0;

public interface ComposeUiNode {

    /**
     * An interface constant, implicitly public static final, holding the shared ComposeUiNode.Companion instance.
     */
    androidx.compose.ui.node.ComposeUiNode.Companion Companion = ComposeUiNodeCompanion.Companion;
}
