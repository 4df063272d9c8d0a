/*
 * Body with a single greeting string, sent under the JSON key greeting.
 */
package tech.evrotia.deep.wire

data class GreetingRequest(val greeting: String)
