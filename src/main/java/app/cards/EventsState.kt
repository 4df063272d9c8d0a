package app.cards

import tech.evrotia.deep.wire.DailyAnswerDto

/** What the question-of-the-day screen shows: still loading, the day's question with its answers, or an error. */
sealed interface EventsState {
    data object Loading : EventsState

    /** The day's question, the city the answers come from, the user's own answer today (null before it) and the answers. */
    data class ProfileReady(
        val question: String?,
        val city: String?,
        val myAnswer: String?,
        val answers: List<DailyAnswerDto>,
    ) : EventsState

    data class QuizError(val message: String) : EventsState
}
