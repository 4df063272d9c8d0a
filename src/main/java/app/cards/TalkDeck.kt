package app.cards

/** Колода вопросов для разговора. */
data class TalkDeck(
    /** Идентификатор колоды. */
    val id: String,

    /** Emoji колоды. */
    val emoji: String,

    /** Название колоды. */
    val title: String,

    /** Краткое описание колоды. */
    val note: String,

    /** Вопросы колоды. */
    val questions: List<IdeaQuestion>
)
