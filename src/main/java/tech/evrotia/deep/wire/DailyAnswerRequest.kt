package tech.evrotia.deep.wire

/**
 * Carries just the answer text, the same key DailyAnswerDto uses.
 */
data class DailyAnswerRequest(val answer: String)
