package app.quiz

import androidx.compose.runtime.MutableState

/** The new-message banner's tap: opens the chat with [selectedId] and takes the banner away. */
class OpenChatAction(
    private val selectedId: Int,
    private val openChat: MutableState<Any?>,
    private val visible: MutableState<Any?>,
    private val dismiss: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        openChat.value = selectedId
        visible.value = false
        dismiss.value = true
    }
}
