package app.session

import O.f0_2

suspend fun IdleRefreshLoop(viewModel: SeekerViewModel, state: f0_2<SessionState?>) {
    // Returns at once unless the state is a ViewerState.
    state.value as? app.session.ViewerState ?: return
    while (true) {
        kotlinx.coroutines.delay(60_000L)
        viewModel.refresh()
    }
}
