/*
 * Moves an age one step down or up and hands the clamped result to onAdjusted each time it is
 * invoked; kind selects both the direction and the range used for clamping.
 */
package app.photo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class AgeAdjuster implements Function0 {

    public final int kind;
    public final Function1 onAdjusted;
    public final int age;
    public final int bound;

    public AgeAdjuster(int age, int bound, int kind, Function1 onAdjusted) {
        this.kind = kind;
        this.onAdjusted = onAdjusted;
        this.age = age;
        this.bound = bound;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 clamp to 18..bound, the others to bound..80, so age 18 with kind 0 gives
        // 17, which is reported as 18. coerceIn throws IllegalArgumentException if bound is below
        // 18 for kinds 0 and 1, or above 80 for the others.
        switch (kind) {
            case 0:
                onAdjusted.invoke(RangesKt.coerceIn(age - 1, 18, bound));
                return Unit.INSTANCE;
            case 1:
                onAdjusted.invoke(RangesKt.coerceIn(age + 1, 18, bound));
                return Unit.INSTANCE;
            case 2:
                onAdjusted.invoke(RangesKt.coerceIn(age - 1, bound, 80));
                return Unit.INSTANCE;
            default:
                onAdjusted.invoke(RangesKt.coerceIn(age + 1, bound, 80));
                return Unit.INSTANCE;
        }
    }
}
