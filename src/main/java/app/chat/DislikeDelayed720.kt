/*
 * Waits 720 milliseconds, then passes "dislike" to the given action.
 */
package app.chat

import kotlinx.coroutines.delay

suspend fun dislikeDelayed720(action: (String) -> Unit) {
    delay(720)
    action("dislike")
}
