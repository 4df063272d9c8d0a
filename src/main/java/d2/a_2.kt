package d2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon getters under the names the callers use. */
object a_2 {
    /** Icons.Filled.Edit. */
    @JvmStatic
    fun fortitude(): ImageVector = Icons.Filled.Edit

    /** Icons.Filled.Favorite. */
    @JvmStatic
    fun twill(): ImageVector = Icons.Filled.Favorite
}
