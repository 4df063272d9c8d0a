package app.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DebouncedClear(private val state: MutableState<Int?>) {
    suspend fun run() {
        // Nothing to clear if the state is already null.
        val value = state.value ?: return
        delay(20000L)
        // Сбрасываем, только если значение за это время не сменилось
        val current = state.value
        // Clears only if the same value survived the 20-second wait.
        if (current != null && current == value) {
            state.value = null
        }
    }
}
