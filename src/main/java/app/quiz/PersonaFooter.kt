/*
 * Draws the closing block of a persona page: a title in the heading font above a smaller subtitle
 * in the body font, both centred on the caller's modifier.
 */
package app.quiz

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts

/** The closing lines of a persona page. */
object PersonaFooter {
    /** [title] over a smaller [subtitle], centred. */
    @JvmStatic
    @Composable
    fun footer(title: String, subtitle: String, modifier: Modifier) {
        // Centring is horizontal only; the caller's modifier sets size and spacing.
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, color = AppColors.ink, fontSize = 14.sp, fontFamily = AppFonts.heading)
            Text(subtitle, color = AppColors.muted, fontSize = 11.sp, fontFamily = AppFonts.body)
        }
    }
}
