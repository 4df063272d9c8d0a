/*
 * Data class pairing one scene text with its list of TalkOption choices.
 */
package app.quiz

data class TalkStep(
    val scene: String,
    val options: List<TalkOption>,
)
