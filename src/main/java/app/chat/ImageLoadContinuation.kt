/*
 * Runs sendMessage once for one image URL, passing the chat id, busy flag, limit and the shared
 * message, sending, error, pending, draft and greeting states. The coroutine scope it receives
 * goes unused.
 */
package app.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import tech.evrotia.deep.wire.MessageDto

class ImageLoadContinuation(
    val imageUrl: String,
    val chatId: Int,
    val busy: Boolean,
    val messages: MutableState<List<MessageDto>>,
    val sending: MutableState<Boolean>,
    val error: MutableState<String?>,
    val pending: MutableState<String?>,
    val limit: Int,
    val draft: MutableState<String>,
    val greetingsOpen: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An image is sent as an "[IMG,...]" tagged message
        sendMessage(chatId, busy, messages, sending, error, pending, limit,
            draft, greetingsOpen, "[IMG,$imageUrl]")
    }
}
