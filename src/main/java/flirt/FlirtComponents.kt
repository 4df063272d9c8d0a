/*
 * Renders the greetings panel as a white rounded card with a heading, today's remaining count, one
 * tappable row per greeting and a send button. No choice is stored here: a row tap passes its text
 * to onSelect, and the caller feeds it back as selection. That value drives both the row highlight
 * and whether sending is enabled.
 */
package flirt

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.HeadingFont
import app.ui2.PrimaryButton

/** The greetings panel: one greeting sent at once to new men, a limited number a day. */
object FlirtComponents {
    /**
     * [remaining] greetings are left today; the user picks one of [items] ([selection] is the chosen
     * one, [onSelect] takes a new choice) and sends it with [onClick], unless one is [sending].
     */
    @JvmStatic
    @Composable
    fun flirtPanel(
        remaining: Int,
        items: List<String>,
        selection: String?,
        onSelect: (Any?) -> Unit,
        onClick: () -> Unit,
        sending: Boolean,
    ) {
        // The padding before the clip makes 16dp side margins outside the card, and the padding
        // after the background is the white inner spacing.
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp).clip(RoundedCornerShape(18.dp))
                .background(Color.White).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                "Приветствие новым мужчинам", color = AppColors.titleText, fontSize = 19.sp,
                fontFamily = HeadingFont, fontWeight = FontWeight.Bold,
            )
            Text("Осталось приветствий на сегодня: $remaining", color = AppColors.textSecondary, fontSize = 15.sp)
            // A row counts as chosen when its text equals selection, so rows with identical texts
            // are highlighted together.
            items.forEach { item ->
                val chosen = item == selection
                Text(
                    item,
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                        .background(if (chosen) AppColors.accent.copy(alpha = 0.1f) else Color.Transparent)
                        .border(1.dp, if (chosen) AppColors.accent else AppColors.muted.copy(alpha = 0.25f), RoundedCornerShape(12.dp))
                        .clickable { onSelect(item) }
                        .padding(12.dp),
                    color = AppColors.textPrimary, fontSize = 15.sp,
                )
            }
            // The button is enabled only when a greeting is chosen and no send is running, for
            // example when selection is set and sending is false. While a send runs, the label
            // switches to the progress text.
            PrimaryButton(if (sending) "Отправляем…" else "Отправить приветствие", enabled = selection != null && !sending, onClick = onClick)
        }
    }
}
