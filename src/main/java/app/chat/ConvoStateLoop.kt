/*
 * Polls the chat state for one chat every 2 seconds and copies its typing and partner-online flags
 * into the two given states, until the coroutine is cancelled.
 */
package app.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tech.evrotia.deep.wire.WireClient

suspend fun CoroutineScope.convoStateLoop(chatId: Int, typing: MutableState<Boolean>, online: MutableState<Boolean>) {
    while (true) {
        // Any request failure counts as "not typing, not online"
        val response = runCatching {
            val api = WireClient.api
            api.chatState(
                "chats/state?chat_id=$chatId&last_msg_id=0&t=${System.currentTimeMillis()}"
            ).body()
        }.getOrNull()
        // A null body also sets both flags to false.
        typing.value = response != null && response.isTyping
        online.value = response != null && response.partnerOnline
        delay(2_000L)
    }
}
