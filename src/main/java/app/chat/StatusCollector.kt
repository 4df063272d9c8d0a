package app.chat

import diag.threads.NetworkLog
import androidx.compose.runtime.MutableState

/**
 * Has no suspension point and returns once the status has been read.
 */
private suspend fun StatusCollector(connectionStatus: MutableState<ConnState>) {
    // Only touches the diagnostics holders and reads the status name; nothing is kept
    val executor = NetworkLog.executor
    val lines = NetworkLog.lines
    val message = connectionStatus.value.name
}
