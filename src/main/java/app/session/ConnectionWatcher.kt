/*
 * Runs two independent checks each time it is invoked: a reconnect when the connection flag is
 * true but the session shows one specific unavailable message, and a SessionTask launch in the
 * view model scope when the flag is true and the ViewerState profile list is empty.
 */
package app.session

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Reacts to the connection flag: retries after a lost connection and loads when the list is empty. */
class ConnectionWatcher(
    val viewModel: SeekerViewModel,
    val uiState: MutableState<SessionState?>,
    val connectedState: MutableState<Boolean?>,
) {

    suspend operator fun invoke() {
        // Both casts throw if either MutableState still holds null, so invoke only after both are
        // set.
        val state = uiState.value as SessionState
        val connected = connectedState.value as Boolean
        if (connected && state is SessionUnavailable && state.message ==
            "\u041d\u0435\u0442 \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u044f \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u043e\u043c"
        ) {
            viewModel.reconnect()
        }
        if (connectedState.value as Boolean && state is ViewerState && state.profiles.isEmpty()) {
            viewModel.viewModelScope.launch { SessionTask(1, null, viewModel)() }
        }
    }
}
