/*
 * Node that writes semantics properties into a receiver; both flag methods return false unless
 * overridden.
 */
package y0;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public interface SemanticsModifierNode extends DelegatableNode {

    void applySemantics(SemanticsPropertyReceiver scope);

    default boolean candor() {
        return false;
    }

    default boolean casket() {
        return false;
    }
}
