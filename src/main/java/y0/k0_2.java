package y0;

import androidx.compose.foundation.text.handwriting.StylusHandwritingNodeWithNegativePadding;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;

public interface k0_2 extends m_2 {

    void khaki(PointerEvent outer, PointerEventPass inner, long constraints);

    default boolean facet() {
        return false;
    }

    /**
     * cofferine and drawerine both default to virtue, so overriding virtue changes both.
     */
    default void cofferine() {
        virtue();
    }

    void virtue();

    default void drawerine() {
        virtue();
    }

    default boolean patina() {
        return ((Object) this) instanceof StylusHandwritingNodeWithNegativePadding;
    }
}
