package C2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.collections.CollectionsKt;

import java.util.List;

/** Icon getters and listOf under the names the callers use. */
public final class IconGetters {
    private IconGetters() {}

    /** Icons.Outlined.BrokenImage, built on first use by ErrorImageSlot. */
    public static ImageVector brokenImage;

    /** Icons.Filled.Close. */
    public static ImageVector close() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    /** listOf(vararg elements). */
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
