/*
 * Defines a fixed list of four greeting options and the item content that draws one chip per index
 * of a lazy list. A chip tap stores its key in picked, which disables every chip and turns the
 * picked one's icon into a spinner. It then launches sendGreeting in the given scope with the
 * text, the chat id, the limit and the shared message, sending, error, pending, draft and
 * greetings-open states. A lambda that clears picked is passed along too. The look of each chip
 * comes from comparing picked with its own key.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.compose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.evrotia.deep.wire.MessageDto

/** Ready greetings a chat offers before the first message. */
val greetingItems: List<GreetingOption> = listOf(
    GreetingOption("hello", "Здравствуйте! Приятно познакомиться", Icons.Filled.Face),
    GreetingOption("liked", "Добрый день! Мне очень понравилась ваша анкета", Icons.Filled.Favorite),
    GreetingOption("hobby", "Здравствуйте! Расскажите, чем вы любите заниматься?", Icons.Filled.Star),
    GreetingOption("walk", "Добрый вечер! Может быть, прогуляемся как-нибудь вместе?", Icons.Filled.Place),
)

/**
 * One greeting chip of the row: a tap sends its text to the chat ([chatId]) through
 * [sendGreeting]; [picked] marks the chip on its way and keeps the others from sending too.
 */
class GreetingItemContent(
    private val items: List<GreetingOption>,
    private val picked: MutableState<String?>,
    private val scope: CoroutineScope,
    private val messages: MutableState<List<MessageDto>>,
    private val sending: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val pending: MutableState<String?>,
    private val chatId: Int,
    private val busy: Boolean,
    private val limit: Int,
    private val draft: MutableState<String>,
    private val greetingsOpen: MutableState<Boolean>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    // The index comes from the lazy list and must lie within items; an index outside it makes
    // items[index] throw IndexOutOfBoundsException.
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val option = items[index]
        composer.compose {
            // busy is a constructor value fixed for this instance, so a change in busy takes
            // effect only through a new instance. picked is read on every composition, so one tap
            // disables all chips.
            greetingChip(option, picked.value, enabled = !busy && picked.value == null) {
                // picked is set before the launch, so the chips are disabled and the spinner is
                // shown even while sendGreeting has not started yet.
                picked.value = option.key
                scope.launch {
                    // The lambda handed over is the only place here that clears picked; the chips
                    // stay disabled until it runs.
                    sendGreeting(
                        option.text, { picked.value = null }, chatId, busy, messages, sending, error, pending, limit,
                        draft, greetingsOpen,
                    )
                }
            }
        }
    }
}

@Composable
private fun greetingChip(option: GreetingOption, picked: String?, enabled: Boolean, onClick: () -> Unit) {
    // The background is stronger (alpha 0.15 instead of 0.05) on the chip whose key matches
    // picked. Clicks are switched off through the enabled flag, not by hiding the chip.
    Row(
        Modifier.padding(horizontal = 4.dp)
            .border(1.dp, AppColors.accent.copy(alpha = 0.5f), RoundedCornerShape(18.dp))
            .background(AppColors.accent.copy(alpha = if (picked == option.key) 0.15f else 0.05f), RoundedCornerShape(18.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spinner and the icon are both 18dp, so swapping one for the other does not shift the
        // text.
        if (picked == option.key) CircularProgressIndicator(Modifier.size(18.dp), color = AppColors.accent, strokeWidth = 2.dp)
        else Icon(option.icon, contentDescription = null, tint = AppColors.accent, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text(option.text, color = AppColors.textPrimary, fontSize = 15.sp)
    }
}
