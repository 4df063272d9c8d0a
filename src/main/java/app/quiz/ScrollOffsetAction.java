/*
 * Drag callback that marks each pointer change as consumed, so other handlers that check
 * consumption treat it as handled. It then adds the drag delta to the shared $scrollOffset float
 * state.
 */
package app.quiz;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollOffsetAction implements Function2<Object, Object, Object> {
    public final MutableFloatState $scrollOffset;

    public ScrollOffsetAction(MutableFloatState scrollOffset) {
        this.$scrollOffset = scrollOffset;
    }

    @Override
    public final Object invoke(Object scope, Object delta) {
        PointerInputChange change = (PointerInputChange) scope;
        float deltaValue = (Float) delta;
        change.consume();
        MutableFloatState scrollOffset = this.$scrollOffset;
        // Deltas accumulate without bounds. An offset of 10 and a delta of -4 leave 6, and
        // repeated drags can take the offset below zero.
        scrollOffset.setFloatValue(scrollOffset.getFloatValue() + deltaValue);
        return Unit.INSTANCE;
    }
}
