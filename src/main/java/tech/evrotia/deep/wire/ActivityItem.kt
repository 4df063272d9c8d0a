/*
 * Holds one activity entry as three plain strings: type, text and time.
 */
package tech.evrotia.deep.wire

data class ActivityItem(val type: String, val text: String, val time: String)
