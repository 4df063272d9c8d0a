/*
 * Pointer input contract for nodes that receive each pointer event per pass together with a long
 * bounds value. Its defaults do not intercept out-of-bounds child events, and they cancel input
 * when density or view configuration changes.
 */
package y0;

import androidx.compose.foundation.text.handwriting.StylusHandwritingNodeWithNegativePadding;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;

public interface PointerInputModifierNode extends DelegatableNode {

    void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pass, long bounds);

    default boolean interceptOutOfBoundsChildEvents() {
        return false;
    }

    /**
     * onDensityChange and onViewConfigurationChange both default to onCancelPointerInput, so overriding onCancelPointerInput changes both.
     */
    default void onDensityChange() {
        onCancelPointerInput();
    }

    void onCancelPointerInput();

    default void onViewConfigurationChange() {
        onCancelPointerInput();
    }

    default boolean sharePointerInputWithSiblings() {
        // Only StylusHandwritingNodeWithNegativePadding instances share input with siblings by
        // default; every other implementation gets false unless it overrides this.
        return ((Object) this) instanceof StylusHandwritingNodeWithNegativePadding;
    }
}
