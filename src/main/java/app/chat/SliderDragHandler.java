/*
 * Receives a pointer change and a float drag delta, and adds the delta to offset only while the
 * guarding state is idle, consuming the change when it does. The three index variants differ in
 * their limits, ±210, ±300 and ±260, and in the guard. Indexes 0 and 1 require the state's value
 * to be null, while any other index treats state as a MutableIntState and requires its int to be
 * 0.
 */
package app.chat;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

// Drag handler that moves the offset, clamped to a range chosen by the index.
public final class SliderDragHandler implements Function2 {
    public final int index;
    /**
     * Guard state; for indexes other than 0 and 1 it must be a MutableIntState, or the cast in
     * invoke throws.
     */
    public final MutableState state;
    public final MutableFloatState offset;

    public SliderDragHandler(MutableState state, MutableFloatState offset, int index) {
        this.index = index;
        this.state = state;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        State state = this.state;
        switch (index) {
            case 0: {
                PointerInputChange change = (PointerInputChange) p1;
                float dragAmount = ((Float) p2).floatValue();
                Unit unit = Unit.INSTANCE;
                // While state holds a value the drag is neither applied nor consumed, so the
                // change stays available to other handlers.
                if (state.getValue() == null) {
                    change.consume();
                    // Example: offset 200 plus a drag of 25 gives 225, which is clamped to 210; a
                    // drag of -30 from -200 gives -230, which is clamped to -210.
                    this.offset.setFloatValue(RangesKt
                            .coerceIn(this.offset.getFloatValue() + dragAmount, -210.0F, 210.0F));
                }
                return unit;
            }
            case 1: {
                PointerInputChange change = (PointerInputChange) p1;
                float dragAmount = ((Float) p2).floatValue();
                Unit unit = Unit.INSTANCE;
                if (state.getValue() == null) {
                    change.consume();
                    this.offset.setFloatValue(RangesKt
                            .coerceIn(this.offset.getFloatValue() + dragAmount, -300.0F, 300.0F));
                }
                return unit;
            }
            default: {
                PointerInputChange change = (PointerInputChange) p1;
                float dragAmount = ((Float) p2).floatValue();
                Unit unit = Unit.INSTANCE;
                if (((MutableIntState) state).getIntValue() == 0) {
                    change.consume();
                    this.offset.setFloatValue(RangesKt
                            .coerceIn(this.offset.getFloatValue() + dragAmount, -260.0F, 260.0F));
                }
                return unit;
            }
        }
    }
}
