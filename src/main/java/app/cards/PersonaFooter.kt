/*
 * Renders one of three pieces of the question-of-the-day section as a lazy-list item, chosen by an
 * integer mode. Mode 0 draws a gradient header card with the question and a caption about whose
 * answers follow. Mode 1 draws a card showing the user's own answer. Any other mode draws only a
 * heading with the answer count. All text comes from the ProfileReady snapshot passed in, and all
 * colors come from the SurveyState.
 */
package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cards.EventsState.ProfileReady
import app.theme.AppFonts

/**
 * The profile and the mode are fixed at construction, so a different layout or newer data needs a
 * new instance.
 */
class PersonaFooter(
    val colors: SurveyState,
    val profile: ProfileReady,
    val mode: Int,
) {

    /**
     * The parameter order is swapped relative to the primary constructor, and mode is set to 2,
     * which selects the answer-count heading in the else branch.
     */
    constructor(profile: ProfileReady, colors: SurveyState)
        : this(colors, profile, 2)

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only the values 0 and 1 select cards; every other integer, negatives included, falls
        // through to the count heading.
        when (mode) {
            0 -> {
                // The gradient runs from the accent color to the surface color, and the border
                // uses the primary color at 35% alpha.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(Brush.linearGradient(colors = listOf(colors.accentColor, colors.surfaceColor)))
                        .border(1.dp, colors.primaryColor.copy(alpha = 0.35f), RoundedCornerShape(16.dp))
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        "Вопрос дня 💬",
                        color = colors.titleColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.Display,
                    )
                    // When the profile has no question, this line is skipped entirely, so the
                    // caption sits 8dp below the title.
                    profile.question?.let { q ->
                        Text(
                            q,
                            Modifier.padding(top = 8.dp),
                            color = colors.titleColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFonts.Body,
                            lineHeight = 21.sp,
                        )
                    }
                    // A non-null city gives, for example, "Ответы людей из города: Казань". A null
                    // city gives the generic "Ответы участников".
                    Text(
                        profile.city
                            ?.let { "Ответы людей из города: $it" }
                            ?: "Ответы участников",
                        Modifier.padding(top = 8.dp),
                        color = colors.bodyColor,
                        fontSize = 12.5.sp,
                        fontFamily = AppFonts.Body,
                    )
                }
            }

            1 -> {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(colors.surfaceColor, RectangleShape)
                        .border(1.dp, colors.successColor.copy(alpha = 0.5f), RoundedCornerShape(16.dp))
                        .padding(14.dp)
                ) {
                    Text(
                        "Ваш ответ сегодня ✔",
                        color = colors.successColor,
                        fontSize = 12.5.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.Body,
                    )
                    // A null myAnswer still produces an empty Text, so the success label keeps its
                    // spacing instead of collapsing the card.
                    Text(
                        profile.myAnswer.orEmpty(),
                        Modifier.padding(top = 6.dp),
                        color = colors.titleColor,
                        fontSize = 14.sp,
                        fontFamily = AppFonts.Body,
                        lineHeight = 20.sp,
                    )
                }
            }

            else -> {
                // With three answers the heading reads "Ответы · 3"; with an empty list it reads
                // plain "Ответы", with no count.
                Text(
                    if (profile.answers.isEmpty()) "Ответы" else "Ответы · " + profile.answers.size,
                    Modifier.padding(top = 8.dp),
                    color = colors.titleColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.Display,
                )
            }
        }
    }
}
