/*
 * Suspends forever, calling refresh every minute after an initial check that the state holds a
 * Feed.
 */
package app.session

import androidx.compose.runtime.MutableState

// Refreshes the session every minute while the feed is shown.
suspend fun SessionRefreshLoop(shouldUpdate: () -> Boolean, viewModel: SeekerViewModel, state: MutableState<SessionState?>) {
    // The check is made once, on entry. The loop keeps running even if the state later changes.
    state.value as? app.session.Feed ?: return
    if (shouldUpdate()) {
        val uiState = viewModel.uiState
        (uiState.value as? app.session.Feed)?.let { feed ->
            uiState.value = feed.copy(reengageRequest = feed.reengageRequest + 1)
        }
    }
    while (true) {
        kotlinx.coroutines.delay(60_000L)
        viewModel.refresh()
    }
}
