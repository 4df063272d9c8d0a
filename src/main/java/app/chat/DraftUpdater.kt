package app.chat

import androidx.compose.runtime.MutableState

class DraftUpdater(
    private val draftText: MutableState<String>,
    private val draftLength: MutableState<Int>,
    private val draftCount: MutableState<Any?>,
    private val draftTab: MutableState<Any?>
) : (Int, String) -> Unit {
    override fun invoke(value: Int, draft: String) {
        // The draft is capped at its first 500 characters.
        val trimmed = draft.take(500)
        draftText.value = trimmed
        // The same value goes into both length and count.
        draftLength.value = value
        draftCount.value = value
        draftTab.value = Tab.MESSAGES
    }
}
