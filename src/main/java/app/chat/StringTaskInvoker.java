/*
 * Recomposition callback that redraws ChatComposables.TextRow with its captured label, value and
 * amount, casting the first argument to Composer and ignoring the second.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StringTaskInvoker implements Function2 {
    public final String label;
    public final String value;
    public final float amount;
    public final int changedFlags;

    public StringTaskInvoker(String label, String value, float amount, int flags) {
        this.label = label;
        this.value = value;
        this.amount = amount;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // The changed flags get their low bit set before updateChangedFlags: 4 becomes 5, and 5
        // stays 5.
        ChatComposables.TextRow(this.label, this.value, this.amount, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
