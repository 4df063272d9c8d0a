package app.cards

/** Вариант ответа: подпись и ключ. */
data class IdeaOption(
    val label: String,
    val key: String
)
