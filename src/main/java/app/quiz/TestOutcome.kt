/*
 * An outcome's title and description, both required non-null strings.
 */
package app.quiz

data class TestOutcome(
    val title: String,
    val description: String
)
