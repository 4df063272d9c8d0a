package app.cards

/** Один вопрос беседы. */
data class IdeaQuestion(
    /** Сам вопрос, который видит пользователь. */
    val text: String,

    /** Варианты ответа. */
    val options: List<IdeaOption>
)
