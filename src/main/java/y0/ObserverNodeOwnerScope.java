/*
 * An OwnerScope for one observer node that stays valid exactly while the node's Modifier.Node is
 * attached, checked anew on every call.
 */
package y0;

import androidx.compose.ui.Modifier;

public final class ObserverNodeOwnerScope implements OwnerScope {

    public final ObserverModifierNode observerNode;

    public ObserverNodeOwnerScope(ObserverModifierNode observerNode) {
        this.observerNode = observerNode;
    }

    @Override
    public final boolean isValidOwnerScope() {
        // The cast throws ClassCastException unless observerNode is also a Modifier.Node.
        Modifier.Node node = ((Modifier.Node) this.observerNode).getNode();
        return node.isAttached();
    }
}
