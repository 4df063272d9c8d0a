package app.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import tech.evrotia.deep.wire.MessageDto

class ImageLoadContinuation(
    val imageUrls: String,
    val context: Int,
    val coroutineScope: Boolean,
    val imeVisible: MutableState<List<MessageDto>>,
    val speechRecognizer: MutableState<Boolean>,
    val totalMsgs: MutableState<String?>,
    val isSending: MutableState<String?>,
    val displayMsgs: Int,
    val isNearBottom: MutableState<String>,
    val showScrollToBottom: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An image is sent as an "[IMG,...]" tagged message
        sendMessage(context, coroutineScope, imeVisible, speechRecognizer, totalMsgs, isSending, displayMsgs,
            isNearBottom, showScrollToBottom, "[IMG,$imageUrls]")
    }
}
