package y0;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.internal.InlineClassHelperKt;

public final class g_2 implements FocusProperties {

    /**
     * Shared static state. Reading before the first setCanFocus(boolean) call fails instead of
     * defaulting to false.
     */
    public static Boolean honor;

    public static final g_2 casketine = new g_2();

    @Override
    public final boolean getCanFocus() {
        Boolean value = honor;
        if (value == null) {
            InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("canFocus is read before it is written");
            throw null;
        }
        return value.booleanValue();
    }

    @Override
    public final void setCanFocus(boolean focused) {
        honor = focused;
    }
}
