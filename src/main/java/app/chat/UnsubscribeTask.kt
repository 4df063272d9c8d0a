package app.chat

import androidx.compose.runtime.MutableState
import tech.evrotia.deep.wire.AccountActionRequest
import tech.evrotia.deep.wire.WireClient
import tech.evrotia.deep.wire.errorBodyMessage

/** Cancels the subscription: null when the server took it, else the server's error. */
suspend fun unsubscribeTask(busy: MutableState<Boolean>): String? {
    val response = WireClient.api.closeAccount(AccountActionRequest("unsubscribe"))
    // This runs only if meltAccount returns. An exception leaves busy unchanged.
    busy.value = false
    return if (response.isSuccessful && response.body()?.ok == true) null
    else response.body()?.error ?: errorBodyMessage(response) ?: "Не удалось отменить подписку"
}
