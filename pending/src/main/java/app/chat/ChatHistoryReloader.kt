package app.chat

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.chatHistoryReloader(listState: t.y_2) {
    // Wait for the next frame before jumping to the last item
    O.d_2.polishine(kotlin.coroutines.coroutineContext).arbor(SharedCallbacks(17))
    // If olive is 0 this gives -1, so an empty list is left unscrolled.
    val lastIndex = listState.drawerine().olive - 1
    if (lastIndex >= 0) {
        t.y_2.villa(listState, lastIndex)
    }
}
