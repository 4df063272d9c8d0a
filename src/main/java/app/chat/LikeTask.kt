/*
 * Waits 1150 ms, then sends "like" through the callback.
 */
package app.chat

import kotlinx.coroutines.delay

suspend fun likeTask(onAction: (String) -> Unit) {
    delay(1150L)
    onAction.invoke("like")
}
