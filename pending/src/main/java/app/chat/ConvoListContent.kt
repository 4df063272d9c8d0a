package app.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import selection.notifySelection
import tech.evrotia.deep.wire.ConvoResponse

private fun LazyListScope.convoListContent(
    convoContactName: MutableState<String?>,
    convoMessages: MutableState<ConvoResponse?>,
    messageStyle: Int,
    pendingUserMessage: MutableState<String?>,
    convoThinking: MutableState<Boolean>,
) {
    convoContactName.value?.let { name ->
        item { ConvoTitle(name) }
    }
    // A null response or null messages yields no message items.
    val messages = convoMessages.value?.messages ?: emptyList()
    // Keys must be unique within the list, so each holds the index: one sender may have two
    // messages with the same timestamp. Content type is 0 for user messages and 1 otherwise.
    items(
        count = messages.size,
        key = { idx -> "${idx}_${messages[idx].from}_${messages[idx].timestamp}" },
        contentType = { idx -> if (messages[idx].from == "user") 0 else 1 },
        itemContent = { idx -> MessageBubble(messages[idx], messageStyle) },
    )

    // Pending user message
    pendingUserMessage.value?.let { pending ->
        item(key = "pending") {
            PendingMessage(pending)
        }
    }

    // Thinking indicator
    if (convoThinking.value) {
        // The spinner always comes last, after any pending message, and has no key.
        item {
            BrailleSpinnerInline()
        }
    }
}

private fun onIndexSelected(
    index: Int,
    position: MutableIntState,
    limit: Int,
    amount: MutableIntState,
    extra: MutableIntState,
    onChange: (Any?) -> Unit,
) {
    // Stores the 1-based position and keeps the amount within the limit before notifying
    val page = index + 1
    // Example: index 0 stores 1. Amount 12 with limit 10 becomes 10.
    position.intValue = page
    val current = amount.intValue
    if (current > limit) {
        amount.intValue = limit
    }
    notifySelection(amount.intValue, position.intValue, extra.intValue, onChange)
}
