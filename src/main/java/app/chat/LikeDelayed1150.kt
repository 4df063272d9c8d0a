/*
 * Waits 1150 milliseconds, then passes "like" to the given action.
 */
package app.chat

import kotlinx.coroutines.delay

suspend fun likeDelayed1150(action: (String) -> Unit) {
    delay(1150)
    action("like")
}
