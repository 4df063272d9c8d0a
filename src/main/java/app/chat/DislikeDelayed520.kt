/*
 * Waits 520 milliseconds, then passes "dislike" to the given action.
 */
package app.chat

import kotlinx.coroutines.delay

suspend fun dislikeDelayed520(action: (String) -> Unit) {
    delay(520)
    action("dislike")
}
