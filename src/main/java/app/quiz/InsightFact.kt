/*
 * Holds one insight as three display strings: number, caption and detail.
 */
package app.quiz

data class InsightFact(
    val number: String,
    val caption: String,
    val detail: String
)
