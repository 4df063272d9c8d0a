package C2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Icons built on first use and kept for the process. */
public final class A_2 {
    private A_2() {}

    /** Outlined.MarkChatUnread. */
    public static ImageVector olive;

    /** Filled.Diamond. */
    public static ImageVector brocadeine;

    /** Outlined.Casino. */
    public static ImageVector claspine;

    /** Icons.Filled.Close. */
    public static ImageVector coffer() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }
}
