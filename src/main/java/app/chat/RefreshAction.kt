package app.chat

import androidx.compose.foundation.lazy.grid.LazyGridState

class RefreshAction(
    private val loader: LazyGridState,
) {
    suspend fun run() {
        // Every run passes the held loader with a fixed 0.
        loader.scrollToItem(0)
    }
}
