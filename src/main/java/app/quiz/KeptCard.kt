package app.quiz

/**
 * Анкета, сохранённая в коллекцию.
 */
data class KeptCard(
    val id: Int,
    val name: String,
    val age: Int,
    val region: String?,
    val avatar: String?,
    val keptAt: Long,
)
