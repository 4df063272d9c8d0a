package app.cards

/** Карточка беседы. */
data class IdeaTile(
    /** Идентификатор карты. */
    val id: String,

    /** Emoji карты. */
    val emoji: String,

    /** Название карты. */
    val title: String,

    /** Краткое описание карты. */
    val description: String,

    /** Дополнительные сведения о карте. */
    val meta: String,

    /** Категория карты. */
    val category: QuizCategory,

    /** Обложка карты. */
    val cover: CardTint,

    /** Признак новой карты. */
    val isNew: Boolean
)
