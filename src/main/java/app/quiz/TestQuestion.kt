/*
 * A question's text with its answer options in list order.
 */
package app.quiz

data class TestQuestion(
    val text: String,
    val options: List<String>
)
