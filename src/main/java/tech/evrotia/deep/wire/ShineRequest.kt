package tech.evrotia.deep.wire

/**
 * The body carries only the greeting text under the key "greeting".
 */
data class ShineRequest(val greeting: String)
