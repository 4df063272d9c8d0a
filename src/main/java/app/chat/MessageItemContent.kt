/*
 * Renders one message row of a lazy list. It takes the message at index from lines and flags it as
 * mine when its sender is currentUserId. It then derives an HH:mm time and passes these values to
 * ChatComposables.MessageItem.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.compose
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import tech.evrotia.deep.wire.MessageDto

class MessageItemContent(
    private val currentUserId: Int,
    private val lines: List<MessageDto>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        if ((changed and 0x6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs bit 0x80 from the caller, since nothing here sets it. With changed 0x80
        // and scope and index unchanged, dirty is 0x92 and the row is skipped. A changed index
        // gives 0xA2, which masks to 0x82, so the row redraws.
        if ((dirty and 0x93) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val msg = lines[index]
            composer.startReplaceableGroup(-1395281437)
            val mine = msg.senderId == currentUserId
            val id = msg.id
            val text = msg.content
            // A null, blank or unparseable sentAt gives a null time rather than an error.
            val hhmm = msg.sentAt?.takeIf { it.isNotBlank() }?.let { iso ->
                // Берём первые 19 символов (без пробелов по краям) и парсим как локальное время.
                val normalized = iso.trim().toString().take(19)
                runCatching { LocalDateTime.parse(normalized, ChatComposables.isoFormatter) }
                    .getOrNull()
                    ?.format(DateTimeFormatter.ofPattern("HH:mm"))
            }
            composer.compose {
                ChatComposables.MessageItem(
                    id, text, mine, hhmm
                )
            }
            composer.endReplaceableGroup()
        }
    }
}
