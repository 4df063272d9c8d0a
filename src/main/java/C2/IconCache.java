package C2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Icons built on first use and kept for the process. */
public final class IconCache {
    private IconCache() {}

    /** Outlined.MarkChatUnread. */
    public static ImageVector markChatUnread;

    /** Filled.Diamond. */
    public static ImageVector diamond;

    /** Outlined.Casino. */
    public static ImageVector casino;

    /** Icons.Filled.Close. */
    public static ImageVector close() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }
}
