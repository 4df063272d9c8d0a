package app.cards

/** The talk decks. */
object Decks {
    @JvmStatic
    fun load(): List<TalkDeck> = QuizCatalog.topics
}

/** Every question of the talk decks as a card. */
object CardDefaults {
    @JvmField
    val items: List<CardItem> = QuizCatalog.topics.flatMap { deck -> deck.questions.map { CardItem(it.text) } }
}
