package app.quiz

/**
 * Immutable record of one solved test: its id, result title and at value.
 */
data class SolvedTest(
    @JvmField val testId: String,
    @JvmField val resultTitle: String,
    @JvmField val at: Long,
)
