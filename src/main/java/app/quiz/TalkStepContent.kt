/*
 * Extensions that emit items into a lazy list or lazy grid, so they run inside the caller's lazy
 * content block and keep no state of their own. profileCards turns each KeptCard into a
 * fixed-width card, shows its picture through ThumbnailImage and reports taps through onOpen.
 * optionCells turns each string into a tappable Text and writes the tapped value into a
 * MutableState owned by the caller, whose readers then recompose.
 */
package app.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BodyFont
import app.theme.TextPrimary
import app.ui2.ThumbnailImage

/** One card per profile: photo on top, "name, age" below; a tap opens the profile. */
internal fun LazyListScope.profileCards(profiles: List<KeptCard>, onOpen: (KeptCard) -> Unit) {
    // No key is given, so cards are keyed by position, and an empty list emits nothing. Clip
    // precedes background, border and clickable, so the fill, outline and touch ripple all follow
    // the 14dp corners. Padding comes after clickable, so the whole card, padding included, takes
    // taps.
    items(profiles) { profile ->
        Column(
            modifier = Modifier
                .width(76.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(Color(0xF2FFFFFF))
                .border(1.dp, Color(0x2E1D2B26), RoundedCornerShape(14.dp))
                .clickable { onOpen(profile) }
                .padding(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null avatar is passed as an empty string. The fixed 84dp height keeps every card
            // the same size either way.
            ThumbnailImage(
                profile.avatar ?: "",
                null,
                Modifier
                    .fillMaxWidth()
                    .height(84.dp)
                    .clip(RoundedCornerShape(10.dp)),
                ContentScale.Crop,
            )
            // Ellipsis with maxLines 1 trims a long name-and-age line to the space left inside the
            // card: the 76dp width minus 6dp padding on each side leaves 64dp.
            Text(
                text = "${profile.name}, ${profile.age}",
                modifier = Modifier.padding(top = 5.dp),
                color = TextPrimary,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BodyFont,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/** Grid cells with selectable options; a tap stores the option in [selected]. */
internal fun LazyGridScope.optionCells(options: List<String>, selected: MutableState<String>) {
    // No key is given, so cells are keyed by position. Equal strings in options write the same
    // value, so the state cannot tell those cells apart. Clip precedes clickable, so the ripple
    // keeps the 8dp corners.
    items(options) { option ->
        Text(
            text = option,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable { selected.value = option }
                .padding(vertical = 4.dp),
            fontSize = 23.sp,
            textAlign = TextAlign.Center,
        )
    }
}
