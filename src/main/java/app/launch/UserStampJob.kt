/*
 * Sends a stamp request carrying the user id to the server, silently dropping any failure.
 */
package app.launch

import tech.evrotia.deep.wire.StampRequest
import tech.evrotia.deep.wire.WireClient

class UserStampJob(private val userId: String) {

    suspend fun run() {
        runCatching {
            WireClient.api.stamp(StampRequest(userId = userId))
        }
    }
}
