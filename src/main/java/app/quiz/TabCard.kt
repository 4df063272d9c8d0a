/*
 * Draws one intro row for a section: a softly tinted rounded card with a 24 dp accent icon on the
 * left, and beside it the title above a smaller description. The icon is given no content
 * description, so accessibility services announce only the two texts.
 */
package app.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts

/** One section of the trainer intro: its icon, name and what it offers. */
@Composable
fun TabCard(icon: ImageVector, title: String, description: String) {
    // Top alignment keeps the icon level with the title when the description wraps onto several
    // lines. Clip comes before background, so the tint follows the 14 dp corners, and the 12 dp
    // padding is applied last, inside the tinted area.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(Color(0x0F14684F)).padding(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = AppColors.accent)
        Column(Modifier.padding(start = 12.dp)) {
            Text(title, color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.heading)
            Text(
                description, Modifier.padding(top = 2.dp), color = AppColors.textSecondary, fontSize = 12.sp,
                fontFamily = AppFonts.body, lineHeight = 16.sp,
            )
        }
    }
}
