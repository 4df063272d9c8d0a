/*
 * Data class for a titled scenario with an intro and ordered TalkStep list.
 */
package app.quiz

data class TalkScenario(
    val id: String,
    val title: String,
    val intro: String,
    val steps: List<TalkStep>,
)
