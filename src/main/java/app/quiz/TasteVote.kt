/*
 * One stored vote: a card's fields, the mine choice, dwell time and vote time.
 */
package app.quiz

data class TasteVote(
    val id: Int,
    val age: Int,
    val region: String?,
    val name: String?,
    val bio: String?,
    val online: Boolean,
    val mine: Boolean,
    val dwellMs: Long,
    val at: Long
)
