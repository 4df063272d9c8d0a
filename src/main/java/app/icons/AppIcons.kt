package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the app names by purpose. */
object AppIcons {
    /** The "Пульс" section: a heart. */
    fun pulse(): ImageVector = Icons.Filled.Favorite
}

/** The talk emulator's mark: a pen (the trainer intro shows the same icon for it). */
val LogoIcon: ImageVector get() = Icons.Filled.Edit
