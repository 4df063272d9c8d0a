/*
 * Refreshes the view model every minute, without end, if the state is a ViewerState.
 */
package app.session

import androidx.compose.runtime.MutableState

suspend fun IdleRefreshLoop(viewModel: SeekerViewModel, state: MutableState<SessionState?>) {
    // The state is checked only here. Later changes of state do not stop the loop.
    state.value as? app.session.ViewerState ?: return
    while (true) {
        kotlinx.coroutines.delay(60_000L)
        viewModel.refresh()
    }
}
