package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon getters under the names the callers use. */
object a_2 {
    /** Icons.Rounded.Favorite. */
    @JvmStatic
    fun beryl(): ImageVector = Icons.Rounded.Favorite
}
