/*
 * Data class tying a scenario id to best, steps, attempts and at values.
 */
package app.quiz

data class EmulatorRun(
    val scenarioId: String,
    val best: Int,
    val steps: Int,
    val attempts: Int,
    val at: Long,
)
