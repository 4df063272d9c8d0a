package app.chat

class ImageLoadContinuation(
    val imageUrls: String,
    val context: Int,
    val coroutineScope: Boolean,
    val imeVisible: O.f0_2,
    val speechRecognizer: O.f0_2,
    val totalMsgs: O.f0_2,
    val isSending: O.f0_2,
    val displayMsgs: Int,
    val isNearBottom: O.f0_2,
    val showScrollToBottom: O.f0_2
) : suspend (Y2.w_2) -> Unit {

    override suspend fun invoke(scope: Y2.w_2) {
        // An image is sent as an "[IMG,...]" tagged message
        sendMessage(context, coroutineScope, imeVisible, speechRecognizer, totalMsgs, isSending, displayMsgs,
            isNearBottom, showScrollToBottom, "[IMG,$imageUrls]")
    }
}
