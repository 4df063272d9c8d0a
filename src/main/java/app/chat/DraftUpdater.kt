/*
 * Saves a draft cut to its first 500 characters and records the talk id, then switches tab to
 * Tab.MESSAGES; a 620-character draft keeps 500.
 */
package app.chat

import androidx.compose.runtime.MutableState

class DraftUpdater(
    private val draftText: MutableState<String>,
    private val draftTalk: MutableState<Int>,
    private val talk: MutableState<Any?>,
    private val tab: MutableState<Any?>
) : (Int, String) -> Unit {
    override fun invoke(talkId: Int, draft: String) {
        val trimmed = draft.take(500)
        draftText.value = trimmed
        // The same value goes into both draftTalk and talk.
        draftTalk.value = talkId
        talk.value = talkId
        tab.value = Tab.MESSAGES
    }
}
