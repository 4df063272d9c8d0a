/*
 * A reusable full-width button that is only a styled Text, with its shape, tint and tap handling
 * built from modifiers and its colours and font taken from the app theme.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Accent
import app.theme.BodyFont

/** A quiet full-width button: accent text on a light tinted surface. */
@Composable
fun SoftButton(text: String, onClick: () -> Unit) {
    // Modifier order matters here. The clip comes before the background, border and clickable, so
    // the tint and the ripple stay inside the 14dp corners. The 13dp vertical padding comes after
    // clickable, so the padded area is still tappable. Centred text keeps the label in the middle
    // of the full width.
    Text(
        text,
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(Color(0x1414684F))
            .border(1.dp, Color(0x3314684F), RoundedCornerShape(14.dp)).clickable(onClick = onClick)
            .padding(vertical = 13.dp),
        color = Accent, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = BodyFont, textAlign = TextAlign.Center,
    )
}
