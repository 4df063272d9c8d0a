/*
 * Applies a cached remote setup and refreshes the UI, then loads a fresh setup and applies it only
 * if it differs, without refreshing again. With no cache, it loads, applies and refreshes once.
 */
package app.launch

import tech.evrotia.deep.MainActivity
import tech.evrotia.deep.wire.RemoteSetup

class RemoteSetupLoader(private val activity: MainActivity) {

    suspend fun run() {
        val known = RemoteSetup.peek(activity.applicationContext)
        val resolved = if (known == null) {
            val fresh = RemoteSetup.load(activity.applicationContext)
            activity.applyRemoteSetup(fresh)
            activity.refreshUi()
            // This early return means the final apply is reached only on the cached path.
            return
        } else {
            activity.applyRemoteSetup(known)
            activity.refreshUi()
            RemoteSetup.load(activity.applicationContext)?.takeIf { it != known }
        }
        resolved?.let { activity.applyRemoteSetup(it) }
    }
}
