/*
 * A single FocusProperties whose canFocus lives in a static field, so INSTANCE and any other
 * instance share one value, and every read must come after a write.
 */
package y0;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.internal.InlineClassHelperKt;

public final class CanFocusChecker implements FocusProperties {

    /**
     * Shared static state. Reading before the first setCanFocus(boolean) call fails instead of
     * defaulting to false.
     */
    public static Boolean canFocusValue;

    public static final CanFocusChecker INSTANCE = new CanFocusChecker();

    @Override
    public final boolean getCanFocus() {
        // Copied once so the null check and the unboxing see the same value.
        Boolean value = canFocusValue;
        if (value == null) {
            InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("canFocus is read before it is written");
            throw null;
        }
        return value.booleanValue();
    }

    @Override
    public final void setCanFocus(boolean canFocus) {
        canFocusValue = canFocus;
    }
}
