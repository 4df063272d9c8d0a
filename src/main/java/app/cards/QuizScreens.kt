/*
 * Two small composables for quiz screens. Selector draws a caption above a horizontally scrolling
 * row of rounded chips built from entries of any type: label2 turns each entry into text, and a
 * tap hands that entry to onSelect. IdeaText draws body text at half the width it is given.
 */
package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Accent
import app.theme.FontFamilies
import app.theme.Ink
import app.theme.Muted

object QuizScreens {
    /** A labelled row of chips, one per entry; the selected one is filled. */
    @Composable
    fun <T> Selector(label: String, entries: List<T>, selected: T, label2: (T) -> String, onSelect: (T) -> Unit) {
        Column {
            Text(label, color = Muted, fontSize = 12.sp, fontFamily = FontFamilies.body)
            // horizontalScroll lets a long list of chips run past the screen edge instead of
            // squeezing them. The chips sit 8 dp apart, 6 dp below the caption.
            Row(Modifier.padding(top = 6.dp).horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (entry in entries) {
                    // Entries are matched with ==, so every entry equal to selected is drawn
                    // filled.
                    val isSelected = entry == selected
                    // Modifier order matters here. clip comes first, so the background and the
                    // click ripple stay inside the rounded pill. clickable comes before padding,
                    // so the padded area is also tappable.
                    Text(
                        label2(entry),
                        Modifier.clip(RoundedCornerShape(18.dp)).background(if (isSelected) Accent else Color(0x0F14684F))
                            .clickable { onSelect(entry) }.padding(horizontal = 12.dp, vertical = 7.dp),
                        color = if (isSelected) Color.White else Ink, fontSize = 13.sp, fontFamily = FontFamilies.body,
                    )
                }
            }
        }
    }

    /** An idea's text next to its action. */
    @Composable
    fun IdeaText(text: String, modifier: Modifier = Modifier) {
        // The caller's modifier comes first. fillMaxWidth(0.5f) then takes half of the width that
        // is left; for example, 320 dp gives a 160 dp column.
        Text(text, modifier.fillMaxWidth(0.5f).padding(top = 10.dp), color = Ink, fontSize = 14.sp, fontFamily = FontFamilies.body, lineHeight = 20.sp)
    }
}
