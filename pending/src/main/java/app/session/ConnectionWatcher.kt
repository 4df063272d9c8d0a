package app.session

import androidx.lifecycle.viewModelScope
import continuation.SuspendBlock
import core.UnitValue
import coroutines.Resumable
import functions.Action2
import launching.Launcher
import launching.Scope
import state.MutableValue
import stdlib.StdOps

/** Reacts to the connection flag: retries after a lost connection and loads when the list is empty. */
class ConnectionWatcher(
    val viewModel: SessionViewModel,
    val uiState: MutableValue,
    val connectedState: MutableValue,
    completion: Resumable
) : SuspendBlock(2, completion), Action2 {

    override fun create(value: Any?, completion: Resumable): Resumable {
        return ConnectionWatcher(viewModel, uiState, connectedState, completion)
    }

    /**
     * A fresh instance is built for each call so runs do not share fields. The body has no
     * suspension point, so it finishes inside this call.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val watcher = create(scope as Scope, completion as Resumable) as ConnectionWatcher
        watcher.invokeSuspend(UnitValue.INSTANCE)
        return UnitValue.INSTANCE
    }

    override fun invokeSuspend(result: Any?): Any? {
        StdOps.throwOnFailure(result)
        val state = uiState.value as SessionState
        val connected = connectedState.value as Boolean
        // A reconnect happens only once the flag is true and the error carries exactly this
        // message; any other error stays on screen.
        if (connected && state is SessionError && state.message ==
            "\u041d\u0435\u0442 \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u044f \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u043e\u043c"
        ) {
            viewModel.reconnect()
        }
        // A loaded but empty list triggers a fresh load once connected. In the same pass, both
        // this load and the reconnect above can start.
        if (connectedState.value as Boolean && state is SessionLoaded && state.items.isEmpty()) {
            Launcher.launch(viewModel.viewModelScope, null, null, SessionTask(1, null, viewModel), 3)
        }
        return UnitValue.INSTANCE
    }
}
