package app.chat

import app.screens.ListItemLambda

class GreetingRowContent(
    val chatIndex: Int,
    val pendingCount: Int,
    val chipTextColor: O.f0_2,
    val greetingText: O.f0_2,
    val greetingPrompt: O.f0_2,
    val pendingMessage: O.f0_2,
    val autoSend: O.f0_2,
    val greetingSent: O.f0_2,
    val greetingsVisible: O.f0_2,
    val scope: Y2.w_2,
    val isSending: Boolean
) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? {
        val lazyRow = receiver as t.h_2
        // The item count is read from greetingItems on each call, so an empty list adds no items.
        val items = greetingItems
        val size = items.size
        val contentType = ListItemLambda(3, items)
        // Arguments follow GreetingItemContent's order, not this constructor's. Keep them matched
        // by meaning when either changes.
        val itemContent = GreetingItemContent(
            items, chipTextColor, scope, greetingText, greetingPrompt, pendingMessage, autoSend,
            chatIndex, isSending, pendingCount, greetingSent, greetingsVisible
        )
        // One lazy item per greeting option
        lazyRow.jadeine(size, null, contentType, W.a_2(-632812321, itemContent, true))
        return Unit
    }
}
