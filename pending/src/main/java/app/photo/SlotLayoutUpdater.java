package app.photo;

import java.util.List;

import B2.Unit;
import O.MutableIntState;
import O.j0_2;
import O2.Function1;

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
        ((j0_2) this.slotCounter).setIntValue(intValue);
        // startCounter is lowered to maxValue when it is above it, never raised, so layoutSlots
        // never sees a start above maxValue.
        if (((j0_2) this.startCounter).getIntValue() > this.maxValue) {
            ((j0_2) this.startCounter).setIntValue(this.maxValue);
        }
        // Reads all three counters after the writes above, so onLayout gets the new slot value.
        SurveyScreensKt.layoutSlots(((j0_2) this.startCounter).getIntValue(), ((j0_2) this.endCounter).getIntValue(), ((j0_2) this.slotCounter).getIntValue(), this.onLayout);
        return Unit.INSTANCE;
    }
}
