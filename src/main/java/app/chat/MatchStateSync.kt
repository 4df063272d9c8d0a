package app.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.session.Feed
import kotlinx.coroutines.delay

/**
 * Marks the current figure as synced. When the figure changed after the first sync,
 * waits briefly and scrolls the list to it first.
 */
suspend fun matchStateSync(
    feed: Feed,
    listState: LazyListState,
    scrollFurther: Boolean,
    synced: MutableState<Boolean>,
    lastFigureId: MutableState<Int?>,
) {
    val dto = feed.dashboardProfile

    val figureId = dto?.id
    if (figureId == null) {
        return
    }

    // The first sync, or the same figure again, only records state, so just a changed figure after
    // the first sync triggers the delay and scroll.
    if (!synced.value || figureId == lastFigureId.value) {
        synced.value = true
        lastFigureId.value = figureId
        return
    }

    delay(520)

    listState.animateScrollToItem(if (scrollFurther) 2 else 1)

    synced.value = true
    lastFigureId.value = figureId
}
