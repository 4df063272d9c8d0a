package app.cards

/** A question card of a talk deck, by its text. */
data class CardItem(val text: String)
