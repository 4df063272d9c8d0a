package app.photo;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function1;

/** Запоминает значение, выбранное из списка, ограничивает начало и сообщает новые границы. */
public final class SlotLayoutUpdater implements Function1 {

    public final List slotValues;
    public final MutableIntState slotCounter;
    public final int maxValue;
    public final MutableIntState startCounter;
    public final MutableIntState endCounter;
    public final Function1 onLayout;

    public SlotLayoutUpdater(List slotValues, MutableIntState slotCounter, int maxValue, MutableIntState startCounter, MutableIntState endCounter, Function1 onLayout) {
        this.slotValues = slotValues;
        this.slotCounter = slotCounter;
        this.maxValue = maxValue;
        this.startCounter = startCounter;
        this.endCounter = endCounter;
        this.onLayout = onLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index must fall inside slotValues. An out-of-range index throws before any counter
        // changes.
        int index = ((Number) obj).intValue();
        int intValue = ((Number) slotValues.get(index)).intValue();
        this.slotCounter.setIntValue(intValue);
        // startCounter is lowered to maxValue when it is above it, never raised, so layoutSlots
        // never sees a start above maxValue.
        if (this.startCounter.getIntValue() > this.maxValue) {
            this.startCounter.setIntValue(this.maxValue);
        }
        // Reads all three counters after the writes above, so onLayout gets the new slot value.
        SurveyScreensKt.layoutSlots(this.startCounter.getIntValue(), this.endCounter.getIntValue(), this.slotCounter.getIntValue(), this.onLayout);
        return Unit.INSTANCE;
    }
}
