package app.cards

/** Один вопрос письма. */
data class LetterStep(
    val emoji: String,
    val title: String,
    val hint: String,
    val options: List<String>
)
