package app.photo;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function1;

/** Запоминает месяц, выбранный из списка, ограничивает день длиной месяца и сообщает новую дату. */
public final class MonthPickAction implements Function1 {

    public final List monthNumbers;
    public final MutableIntState month;
    public final int monthLength;
    public final MutableIntState day;
    public final MutableIntState year;
    public final Function1 onDate;

    public MonthPickAction(List monthNumbers, MutableIntState month, int monthLength, MutableIntState day, MutableIntState year, Function1 onDate) {
        this.monthNumbers = monthNumbers;
        this.month = month;
        this.monthLength = monthLength;
        this.day = day;
        this.year = year;
        this.onDate = onDate;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index must fall inside monthNumbers. An out-of-range index throws before any counter
        // changes.
        int index = ((Number) obj).intValue();
        int intValue = ((Number) monthNumbers.get(index)).intValue();
        this.month.setIntValue(intValue);
        // day is lowered to monthLength when it is above it, never raised, so buildBirthDate
        // never sees a day above monthLength.
        if (this.day.getIntValue() > this.monthLength) {
            this.day.setIntValue(this.monthLength);
        }
        // Reads all three counters after the writes above, so onDate gets the new month.
        SurveyScreensKt.buildBirthDate(this.day.getIntValue(), this.year.getIntValue(), this.month.getIntValue(), this.onDate);
        return Unit.INSTANCE;
    }
}
