/*
 * Swaps the key with the server and clears the activity's entering flag in every case. It bumps
 * enterCount only when the response succeeds and carries a user.
 */
package app.launch

import tech.evrotia.deep.MainActivity
import tech.evrotia.deep.wire.WireClient

class KeyEnterJob(
    private val activity: MainActivity,
    private val key: String,
) {

    suspend fun run() {
        val response = runCatching { WireClient.api.swapKey(key) }.getOrNull()
        activity.entering = false
        if (response?.isSuccessful == true && response.body()?.user != null) {
            activity.enterCount.value += 1
        }
    }
}
