/*
 * Captures two booleans, a Function1 and two Function0 values and, on every invoke, forwards them
 * in constructor order with the Composer to Screens.settingsGroup.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Forwards two flags, a callback and two actions to the settings group composable. */
public final class ParamsActionDispatcher implements Function2 {

    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 onChange;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int flags;

    public ParamsActionDispatcher(boolean firstFlag, boolean secondFlag, Function1 onChange, Function0 firstAction, Function0 secondAction, int flags) {
        this.firstFlag = firstFlag; this.secondFlag = secondFlag; this.onChange = onChange; this.firstAction = firstAction; this.secondAction = secondAction; this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // changed must be an Integer, enforced by the cast just above; stored flags go out with
        // bit 0 set, for example 6 as updateChangedFlags(7).
        Screens.settingsGroup(firstFlag, secondFlag, onChange, firstAction, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
