/*
 * Replays a tally call with a composer. Variant 0 calls PersonaScreens.tallyList and any other
 * variant calls PersonaDialogs.tallyDialog. Both receive index, flags, composer, callback,
 * modifier and list in that order.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TallyListAction implements Function2 {
    public final int variant;
    public final int $$changed;
    public final Function1 $callback;
    public final Modifier $modifier;
    public final int $tallyIndex;
    public final List $tallies;

    /**
     * Taking the callback before the modifier selects variant 1, the dialog call. The constructor
     * further down takes them the other way round and selects variant 0, so parameter order alone
     * decides the target.
     */
    public TallyListAction(List tallies, int tallyIndex, Function1 callback, Modifier modifier, int changed) {
        this.variant = 1;
        this.$tallies = tallies;
        this.$tallyIndex = tallyIndex;
        this.$callback = callback;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                ((Integer) changed).intValue();
                // Flags go second in the call: $$changed with bit 0 set, passed through
                // updateChangedFlags, so a stored 2 goes in as 3. The caller's flag value is only
                // cast to Integer.
                PersonaScreens.tallyList(this.$tallyIndex, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), (Composer) composer, this.$callback, this.$modifier, this.$tallies);
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                PersonaDialogs.tallyDialog(this.$tallyIndex, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), (Composer) composer, this.$callback, this.$modifier, this.$tallies);
                return Unit.INSTANCE;
        }
    }

    public TallyListAction(List tallies, int tallyIndex, Modifier modifier, Function1 callback, int changed) {
        this.variant = 0;
        this.$tallies = tallies;
        this.$tallyIndex = tallyIndex;
        this.$modifier = modifier;
        this.$callback = callback;
        this.$$changed = changed;
    }
}
