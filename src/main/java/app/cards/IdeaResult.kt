package app.cards

/** Итог беседы. */
data class IdeaResult(
    val key: String,
    val emoji: String,
    val title: String,
    val text: String,
    val tag: String
)
