/*
 * Fills a lazy row with one item per entry of greetingItems. Each item is drawn through a
 * GreetingItemContent, which receives the list and all the chat and send states passed in. Nothing
 * is stored between calls, and each invocation reads the list afresh.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.cards.ListLookup
import kotlinx.coroutines.CoroutineScope
import tech.evrotia.deep.wire.MessageDto

class GreetingRowContent(
    val chatId: Int,
    val limit: Int,
    val picked: MutableState<String?>,
    val messages: MutableState<List<MessageDto>>,
    val sending: MutableState<Boolean>,
    val error: MutableState<String?>,
    val pending: MutableState<String?>,
    val draft: MutableState<String>,
    val greetingsOpen: MutableState<Boolean>,
    val scope: CoroutineScope,
    val isSending: Boolean
) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? {
        val lazyRow = receiver as LazyListScope
        // The list is read once, so the item count and the item content both use the same list.
        val items = greetingItems
        val size = items.size
        // Passed as the contentType lookup. Because the key argument is null, each item is keyed
        // by its position.
        val contentType = ListLookup(3, items)
        val itemContent = GreetingItemContent(
            items, picked, scope, messages, sending, error, pending,
            chatId, isSending, limit, draft, greetingsOpen
        )
        // One lazy item per greeting option
        lazyRow.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent).asContent())
        return Unit
    }
}
