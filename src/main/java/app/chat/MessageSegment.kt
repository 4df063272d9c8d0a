/*
 * Holds one message piece: optional text, optional image URL, and a blur flag.
 */
package app.chat

data class MessageSegment(
    val text: String?,
    val imageUrl: String?,
    val blurred: Boolean,
)
