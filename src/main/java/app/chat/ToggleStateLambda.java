/*
 * Repeats a ChatComposables.switchRow call as a (Composer, Integer) function, reusing the row
 * index, checked state, label, toggle and action callbacks and visibility captured at
 * construction.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleStateLambda implements Function2 {
    public final int index;
    /**
     * Final and passed to switchRow as is, so a different checked value needs a new instance.
     */
    public final boolean checked;
    public final String text;
    public final Function1 onToggle;
    public final Function0 onAction;
    public final boolean visible;
    public final int flags;

    public ToggleStateLambda(int index, boolean checked, String text, Function1 onToggle,
                             Function0 onAction, boolean visible, int flags) {
        this.index = index;
        this.checked = checked;
        this.text = text;
        this.onToggle = onToggle;
        this.onAction = onAction;
        this.visible = visible;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // flags gets bit 0 set before updateChangedFlags, so 2 becomes 3. The Integer in p2 is
        // only type-checked, and a non-Integer throws ClassCastException.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ChatComposables.switchRow(this.index, this.checked, this.text, this.onToggle,
                this.onAction, this.visible, (Composer) p1, changed);
        return Unit.INSTANCE;
    }
}
