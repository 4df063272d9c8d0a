/*
 * Holds the arguments of ChatComposables.StatusPanel so the panel can be drawn again later with
 * the same values, given only a Composer. All fields are final, so each instance replays one fixed
 * set of values.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StatusPanelInvoker implements Function2 {
    public final int remaining;
    public final int attempted;
    public final boolean success;
    public final String title;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * The caller's changed-flag bits, passed through updateChangedFlags each time the panel is
     * replayed.
     */
    public final int changedFlags;

    public StatusPanelInvoker(int remaining, int attempted, boolean success, String title, Function0 onConfirm, Function0 onDismiss, int flags) {
        this.remaining = remaining;
        this.attempted = attempted;
        this.success = success;
        this.title = title;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changedFlags = flags;
    }

    /**
     * arg2 is ignored. StatusPanel is recomposed with the captured values and both callbacks, and
     * the low flag bit is set.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // arg1 must be a Composer; any other object throws ClassCastException.
        Composer composer = (Composer) arg1;
        ChatComposables.StatusPanel(this.remaining, this.attempted, this.success, this.title, this.onConfirm, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
