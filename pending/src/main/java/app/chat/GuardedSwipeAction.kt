package app.chat

import androidx.compose.runtime.MutableState

/** Submits a non-blank text and then runs the action; blank text is ignored. */
suspend fun guardedSwipeAction(
    text: String,
    action: () -> Unit,
    count: Int,
    flag: Boolean,
    pending: MutableState<Boolean>,
    sending: MutableState<Boolean>,
    blocked: MutableState<Boolean>,
    limited: MutableState<Boolean>,
    limit: Int,
    replied: MutableState<Boolean>,
    failed: MutableState<Boolean>,
) {
    // Blank or whitespace-only text returns early, so action never runs either.
    if (text.isBlank()) {
        return
    }
    ChatComposables.submitText(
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
    // Runs only after submitText returns; if it throws, action is skipped.
    action.invoke()
}
