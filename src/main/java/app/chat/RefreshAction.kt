package app.chat

import androidx.compose.foundation.lazy.grid.LazyGridState

class RefreshAction(
    private val grid: LazyGridState,
) {
    suspend fun run() {
        // Every run scrolls the held grid back to its first item.
        grid.scrollToItem(0)
    }
}
