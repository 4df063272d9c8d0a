/*
 * Builds a mutable int state seeded from one part of date: kind 0 takes the day of month, 1 takes
 * the month, and any other value takes the year.
 */
package app.photo;

import java.time.LocalDate;

import androidx.compose.runtime.SnapshotIntStateKt;

import kotlin.jvm.functions.Function0;

public final class DatePartProvider implements Function0 {

    public final int kind;
    public final LocalDate date;

    public DatePartProvider(LocalDate date, int kind) {
        this.kind = kind;
        this.date = date;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // A null date seeds each branch with 0, so 0 stands for no date in all three
                // kinds.
                return SnapshotIntStateKt.mutableIntStateOf(this.date != null ? this.date.getDayOfMonth() : 0);
            case 1:
                return SnapshotIntStateKt.mutableIntStateOf(this.date != null ? this.date.getMonthValue() : 0);
            default:
                return SnapshotIntStateKt.mutableIntStateOf(this.date != null ? this.date.getYear() : 0);
        }
    }
}
