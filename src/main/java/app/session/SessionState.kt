package app.session

/** Everything the root screen can show; one value at a time, held by [SeekerViewModel.uiState]. */
sealed interface SessionState

/** The setup file or the session is being checked, or the feed is loading. */
object LoadingState : SessionState
