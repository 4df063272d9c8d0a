package app.cards

/** Two answers to choose between. */
data class ChoicePair(val left: String, val right: String)
