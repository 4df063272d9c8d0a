/*
 * Three required strings, each written under its own property name as the JSON key.
 */
package tech.evrotia.deep.wire

data class SaveProfileRequest(val name: String, val city: String, val about: String)
