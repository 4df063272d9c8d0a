/*
 * Repeats a ChatComposables.confirmDialog call as a (Composer, Integer) function, passing the
 * captured title, subtitle, confirm text, enabled and visible flags and the confirm and dismiss
 * callbacks unchanged.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextInputLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String confirmText;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changedFlags;

    public TextInputLambda(String title, String subtitle, String confirmText, boolean enabled, boolean visible,
                           Function0 onConfirm, Function0 onDismiss, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.confirmText = confirmText;
        this.enabled = enabled;
        this.visible = visible;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Bit 0 is ORed into changedFlags before updateChangedFlags, so 0 becomes 1 and 6 becomes
        // 7. The unboxed value of p2 is discarded, and the unboxing throws if p2 is null or not an
        // Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChatComposables.confirmDialog(this.title, this.subtitle, this.confirmText, this.enabled,
                this.visible, this.onConfirm, this.onDismiss, (Composer) p1, changed);
        return Unit.INSTANCE;
    }
}
