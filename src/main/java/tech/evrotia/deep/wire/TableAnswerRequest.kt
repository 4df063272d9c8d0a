package tech.evrotia.deep.wire

/**
 * Carries just the answer text, the same key TableAnswerDto uses.
 */
data class TableAnswerRequest(val answer: String)
