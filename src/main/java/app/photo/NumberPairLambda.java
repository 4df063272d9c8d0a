/*
 * Replays a numberPair call with the two captured ints each time it is invoked with a Composer.
 */
package app.photo;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class NumberPairLambda implements Function2 {

    public final int first;
    public final int second;
    public final int changed;

    public NumberPairLambda(int first, int second, int changed) {
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // The Int second argument is unused. The flags are changed with bit 0 set, passed through
        // updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SurveyScreensKt.numberPair(first, second, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
