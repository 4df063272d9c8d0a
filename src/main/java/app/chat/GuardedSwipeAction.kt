package app.chat

import androidx.compose.runtime.MutableState
import tech.evrotia.deep.wire.MessageDto

/** Submits a non-blank text and then runs the action; blank text is ignored. */
suspend fun guardedSwipeAction(
    text: String,
    action: () -> Unit,
    count: Int,
    flag: Boolean,
    pending: MutableState<List<MessageDto>>,
    sending: MutableState<Boolean>,
    blocked: MutableState<String?>,
    limited: MutableState<String?>,
    limit: Int,
    replied: MutableState<String>,
    failed: MutableState<Boolean>,
) {
    // Blank or whitespace-only text returns early, so action never runs either.
    if (text.isBlank()) {
        return
    }
    sendMessage(
        count,
        flag,
        pending,
        sending,
        blocked,
        limited,
        limit,
        replied,
        failed,
        text,
    )
    // Runs only after sendMessage returns; if it throws, action is skipped.
    action.invoke()
}
