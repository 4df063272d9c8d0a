package C2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Icon getters under the names the callers use. */
public final class o_2 {
    private o_2() {}

    /** Icons.Outlined.BrokenImage, built on first use by ErrorImageSlot. */
    public static ImageVector coffer;

    /** Icons.Filled.Close. */
    public static ImageVector olive() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }
}
