package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StatusPanelInvoker implements Function2 {
    public final int status;
    public final int attempted;
    public final boolean success;
    public final String result;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changedFlags;

    public StatusPanelInvoker(int status, int attempted, boolean success, String result, Function0 function0, Function0 function02, int flags) {
        this.status = status;
        this.attempted = attempted;
        this.success = success;
        this.result = result;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.changedFlags = flags;
    }

    /**
     * arg2 is ignored. StatusPanel is recomposed with the captured values and both callbacks, and
     * the low flag bit is set.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        Function0 onConfirm = this.onConfirm;
        Function0 onDismiss = this.onDismiss;
        ChatComposables.StatusPanel(this.status, this.attempted, this.success, this.result, onConfirm, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
