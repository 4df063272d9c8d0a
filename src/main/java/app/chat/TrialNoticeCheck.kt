/*
 * Shows the trial notice after three minutes, unless the preference key is already true before the
 * wait or after it.
 */
package app.chat

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun CheckForTrialNotice(preferences: SharedPreferences, key: String, showNotice: MutableState<Boolean>) {
    if (preferences.getBoolean(key, false)) return
    delay(3 * 60_000L)
    if (!preferences.getBoolean(key, false)) {
        showNotice.value = true
    }
}
