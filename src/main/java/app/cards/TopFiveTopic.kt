package app.cards

/** Тема с подсказками. */
data class TopFiveTopic(
    /** Название темы. */
    val title: String,

    /** Подсказки к теме. */
    val hints: List<String>
)
