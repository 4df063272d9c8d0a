package app.chat

import android.content.SharedPreferences
import kotlinx.coroutines.delay
import state.MutableState

private suspend fun CheckForTrialNotice(preferences: SharedPreferences, key: String, showNotice: MutableState<Boolean>) {
    // Already flagged means no wait at all. The key is checked again after the delay in case it
    // was set meanwhile.
    if (preferences.getBoolean(key, false)) return
    // 3 × 60,000 ms = 180,000 ms, three minutes.
    delay(3 * 60_000L)
    if (!preferences.getBoolean(key, false)) {
        val lines = ChatDiagnostics.lines
        showNotice.value = true
    }
}
