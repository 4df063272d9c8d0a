package app.chat

import androidx.compose.runtime.MutableState
import tech.evrotia.deep.wire.MeltRequest
import tech.evrotia.deep.wire.WireClient

suspend fun unsubscribeTask(busy: MutableState<Boolean>) {
    WireClient.api.meltAccount(MeltRequest("unsubscribe"))
    // This runs only if meltAccount returns. An exception leaves busy unchanged.
    busy.value = false
}
