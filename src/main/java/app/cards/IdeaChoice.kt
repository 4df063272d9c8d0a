/*
 * Holds one option as three strings: label, tag and note.
 */
package app.cards

data class IdeaChoice(val label: String, val tag: String, val note: String)
