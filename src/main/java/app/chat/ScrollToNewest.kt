package app.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.scrollToNewest(listState: LazyListState) {
    // Wait for the next frame before jumping to the last item
    withFrameNanos { }
    // If totalItemsCount is 0 this gives -1, so an empty list is left unscrolled.
    val lastIndex = listState.layoutInfo.totalItemsCount - 1
    if (lastIndex >= 0) {
        listState.scrollToItem(lastIndex)
    }
}
