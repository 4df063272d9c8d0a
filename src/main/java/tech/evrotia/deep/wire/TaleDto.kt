/*
 * Carries one tale's text together with a category that may be null.
 */
package tech.evrotia.deep.wire

data class TaleDto(val text: String, val category: String?)
