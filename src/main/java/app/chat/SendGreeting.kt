package app.chat

import androidx.compose.runtime.MutableState
import tech.evrotia.deep.wire.MessageDto

/** Submits a non-blank text and then runs the action; blank text is ignored. */
suspend fun sendGreeting(
    text: String,
    action: () -> Unit,
    chatId: Int,
    busy: Boolean,
    messages: MutableState<List<MessageDto>>,
    sending: MutableState<Boolean>,
    error: MutableState<String?>,
    pending: MutableState<String?>,
    limit: Int,
    draft: MutableState<String>,
    greetingsOpen: MutableState<Boolean>,
) {
    // Blank or whitespace-only text returns early, so action never runs either.
    if (text.isBlank()) {
        return
    }
    sendMessage(
        chatId,
        busy,
        messages,
        sending,
        error,
        pending,
        limit,
        draft,
        greetingsOpen,
        text,
    )
    // Runs only after sendMessage returns; if it throws, action is skipped.
    action.invoke()
}
