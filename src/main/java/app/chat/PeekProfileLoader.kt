/*
 * Fetches the peek profile for id once and stores it in slot. A failed call, a null body or any
 * status other than "ok" stores null instead.
 */
package app.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import tech.evrotia.deep.wire.PeekProfileResponse
import tech.evrotia.deep.wire.WireClient

suspend fun CoroutineScope.peekProfileLoader(id: Int, slot: MutableState<PeekProfileResponse?>) {
    slot.value = runCatching {
        WireClient.api.peekProfile(
            "profiles/peek?id=$id"
        ).body()
    }.getOrNull()?.takeIf { it.status == "ok" }
}
