package app.cards

/** An answer chosen on a card: the key it counts for. */
data class CardOption(val value: String)
