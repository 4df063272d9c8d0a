/*
 * Shows a saved card as a bold "name, age" title and a body. The body holds an optional cropped
 * avatar, an optional region line and a fixed note that the card is kept only on this device.
 */
package app.quiz

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui2.ThumbnailImage
import app.theme.AppFonts
import app.theme.Palette

@Composable
fun KeptCardTitle(card: KeptCard) {
    // A card aged 25 renders as its name, a comma, a space and 25.
    Text("${card.name}, ${card.age}", color = Palette.TextPrimary,
        fontWeight = FontWeight.Bold, fontFamily = AppFonts.Display)
}

@Composable
fun KeptCardContent(card: KeptCard) {
    Column {
        // With a null avatar no image is laid out, so the region or the note moves to the top of
        // the column.
        card.avatar?.let {
            ThumbnailImage(it, null,
                Modifier.fillMaxWidth().height(180.dp).clip(RoundedCornerShape(14.dp)), ContentScale.Crop)
        }
        // A null region is skipped too, and the note then keeps only its own 6 dp top padding.
        card.region?.let {
            Text(it, Modifier.padding(top = 8.dp), color = Palette.TextMuted, fontSize = 13.sp,
                fontFamily = AppFonts.Body)
        }
        Text("Анкета из вашей коллекции. Она сохранена только на этом устройстве.",
            Modifier.padding(top = 6.dp), color = Palette.TextMuted, fontSize = 12.sp,
            fontFamily = AppFonts.Body, lineHeight = 17.sp)
    }
}
