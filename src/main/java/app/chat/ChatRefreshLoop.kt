/*
 * Calls chatRefresh for one chat right away and then every 12 seconds, until the calling coroutine
 * is cancelled.
 */
package app.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.chatRefreshLoop(chatId: Int, typing: MutableState<Boolean>, online: MutableState<Boolean>) {
    while (true) {
        chatRefresh(chatId, typing, online)
        delay(12_000L)
    }
}
