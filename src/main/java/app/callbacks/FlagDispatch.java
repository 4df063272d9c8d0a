/*
 * Forwards a stored flag, action and set of changed flags to one of two composables when Compose
 * calls it with a composer. The changed value Compose passes in is never read; the stored flags
 * are used instead.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.photo.SurveyScreensKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A composable callback with one flag; kind 0 draws the auth screen's toggle, any other value the
 * survey's back button.
 */
public final class FlagDispatch implements Function2 {

    public final int kind;

    public final boolean flag;
    /**
     * Cast to Function1 when kind is 0 and to Function0 otherwise, so an action of the other shape
     * fails with ClassCastException at invoke.
     */
    public final Function action;
    public final int flags;

    public FlagDispatch(boolean flag, Function action, int flags, int kind) {

        this.kind = kind;

        this.flag = flag;

        this.action = action;

        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {

        switch (this.kind) {
            case 0: {
                // The lowest bit is set on the stored flags before updateChangedFlags, the form
                // Compose uses when restarting a composable from its recompose scope.
                AuthScreen.toggle(
                        this.flag,
                        (Function1) this.action,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
                );
                return Unit.INSTANCE;
            }
            default: {
                SurveyScreensKt.backButton(
                        this.flag,
                        (Function0) this.action,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
                );
                return Unit.INSTANCE;
            }
        }
    }
}
