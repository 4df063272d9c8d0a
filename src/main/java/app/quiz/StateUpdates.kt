package app.quiz

import androidx.compose.runtime.MutableState
import app.core.Session

/** Answers of a talk-deck session. */
object StateUpdates {
    /**
     * Keeps the answers given before the session's current question, adds [key] as its answer and
     * moves the session to the next question.
     */
    @JvmStatic
    fun apply(session: Session, answers: MutableState<Any?>, key: String) {
        @Suppress("UNCHECKED_CAST")
        val given = answers.value as List<String>
        answers.value = given.take(session.index.intValue) + key
        session.index.intValue += 1
    }
}
