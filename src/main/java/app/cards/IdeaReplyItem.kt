/*
 * Draws a reply card as one lazy-list item, with a heading, a text field with a placeholder, an
 * optional error line and a submit button. Every edit to the field is written straight into
 * replyText, and each recomposition reads replyText, errorText and isSending to decide what to
 * show. The button's click handler is a WordPairSubmit built from those same states plus state,
 * city and coroutineScope, so the card and the submit logic share one set of state holders.
 */
package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts
import app.ui2.PrimaryButton
import kotlinx.coroutines.CoroutineScope

/**
 * Renders the reply form of the question of the day as a lazy-list item. All form state comes from outside
 * through the MutableState fields, so it outlives this object being rebuilt.
 */
class IdeaReplyItem(
    val colors: SurveyState, val replyText: MutableState<String>,
    val errorText: MutableState<String?>,
    val isSending: MutableState<Boolean>,
    val coroutineScope: CoroutineScope, val city: String,
    val state: MutableState<EventsState>,
) {

    /**
     * The scope parameter is not used, so the card can be called from any LazyItemScope.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The clip and the border use the same 16dp rounded shape, so the rectangular background
        // fill is cut to the rounded outline.
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(colors.surfaceColor, RectangleShape)
                .border(1.dp, colors.outlineColor, RoundedCornerShape(16.dp))
                .padding(14.dp)
        ) {
            Text(
                "Ваш ответ",
                color = colors.titleColor,
                fontSize = 13.5.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.Body,
            )
            // The heightIn minimum keeps the input area at least 84dp tall even when it is empty,
            // and it can grow as more lines are typed.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .heightIn(min = 84.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(colors.fieldColor, RectangleShape)
                    .border(1.dp, colors.outlineColor, RoundedCornerShape(12.dp))
                    .padding(12.dp)
            ) {
                // The placeholder is composed before the field inside the Box, so the field is
                // drawn over it. It is shown only while replyText is exactly empty, so typing a
                // single character or even a space hides it.
                if (replyText.value.isEmpty()) {
                    Text(
                        "Поделитесь историей — так вас заметят…",
                        color = colors.bodyColor.copy(alpha = 0.7f),
                        fontSize = 14.sp,
                        fontFamily = AppFonts.Body,
                    )
                }
                // The change lambda is remembered per replyText instance, so the same lambda is
                // reused across recompositions. Each edit it stores triggers a recomposition that
                // updates the placeholder, the enabled check and this field's value.
                BasicTextField(
                    value = replyText.value,
                    onValueChange = remember(replyText) { { value: String -> replyText.value = value } },
                    modifier = Modifier.fillMaxWidth().testTag("Ваш ответ"),
                    textStyle = TextStyle(
                        color = colors.titleColor,
                        fontSize = 14.sp,
                        fontFamily = AppFonts.Body,
                        lineHeight = 20.sp,
                    ),
                    cursorBrush = SolidColor(colors.primaryColor),
                )
            }
            // The error line appears only while errorText holds a non-null string; setting it back
            // to null removes the line.
            errorText.value?.let {
                Text(
                    it,
                    Modifier.padding(top = 8.dp),
                    color = AppColors.Error,
                    fontSize = 12.5.sp,
                    fontFamily = AppFonts.Body,
                )
            }
            // The button is dimmed while sending or while the trimmed reply is shorter than two characters
            val enabled =
                !isSending.value && replyText.value.trim().length >= 2
            // The enabled flag only changes opacity here. For example, "  a " trims to "a" (length
            // 1) and is drawn at 0.45, while "ab" is drawn at 1.0 unless isSending is true.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .alpha(if (enabled) 1.0f else 0.45f)
            ) {
                // The label switches to "Отправляем…" while isSending is true and goes back to
                // "Ответить" when it is false.
                PrimaryButton(
                    if (isSending.value) "Отправляем…" else "Ответить",
                    onClick = remember(isSending, replyText, errorText, coroutineScope, city) {
                        // The handler is rebuilt only when one of the five remember keys changes,
                        // and it receives the same state holders that the card reads.
                        WordPairSubmit(isSending, coroutineScope, replyText, errorText, state, city)
                    },
                )
            }
        }
    }
}
