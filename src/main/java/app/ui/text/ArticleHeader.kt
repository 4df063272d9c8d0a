/*
 * Draws the top bar of an opened article: a tappable back arrow beside a two-line label of
 * category and reading time. It holds no state; the caller supplies both texts and the back
 * callback.
 */
package app.ui.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Fonts
import app.theme.Palette

/** Header of an opened article: a back arrow, the article's category and its reading time. */
@Composable
fun ArticleHeader(onBack: () -> Unit, category: String, readTime: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        // The arrow box is 36dp with 6dp of padding inside the click area. The drawn icon is
        // therefore 24dp, while the circular tap target and ripple keep the full 36dp.
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад", tint = Palette.accent,
            modifier = Modifier.size(36.dp).clip(CircleShape).clickable(onClick = onBack).padding(6.dp),
        )
        // The label column starts 8dp after the arrow, and the row's alignment centres it
        // vertically against the arrow.
        Column(Modifier.padding(start = 8.dp)) {
            Text(category, color = Palette.accent, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = Fonts.ui)
            Text(readTime, color = Palette.muted, fontSize = 11.5.sp, fontFamily = Fonts.ui)
        }
    }
}
