/*
 * Draws one option chip as styled, tappable text, where `selected` swaps the fill, border and text
 * colour together.
 */
package chips

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/** Chips of a single choice. */
object Chips {
    /** One option as a chip: filled with the accent while [selected]; a tap calls [onClick]. */
    @JvmStatic
    @Composable
    fun selectableChip(text: String, selected: Boolean, onClick: () -> Unit) {
        // One shape serves both the clip and the border, so the fill and the outline follow the
        // same corners.
        val shape = RoundedCornerShape(18.dp)
        // Modifier order matters: the clip comes before the background and the click, so fill and
        // touch feedback stay inside the corners; the last padding lies inside the tap area, the
        // first 4dp outside it.
        Text(
            text,
            Modifier.padding(vertical = 4.dp).clip(shape)
                .background(if (selected) AppColors.accent else Color.White)
                .border(1.dp, if (selected) AppColors.accent else AppColors.muted.copy(alpha = 0.4f), shape)
                .clickable(onClick = onClick)
                .padding(horizontal = 14.dp, vertical = 8.dp),
            color = if (selected) Color.White else AppColors.textPrimary,
            fontSize = 15.sp,
        )
    }
}
