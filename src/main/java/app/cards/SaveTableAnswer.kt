/*
 * Sends the daily answer, then clears busy; on success it empties the input and reloads the
 * question, otherwise it sets errorMessage.
 */
package app.cards

import androidx.compose.runtime.MutableState
import app.quiz.reloadTableQuestion
import kotlinx.coroutines.CoroutineScope
import tech.evrotia.deep.wire.DailyAnswerRequest
import tech.evrotia.deep.wire.WireClient

suspend fun saveTableAnswer(
    answer: String,
    busy: MutableState<Boolean>,
    answerText: MutableState<String>,
    scope: CoroutineScope,
    state: MutableState<EventsState>,
    city: String,
    errorMessage: MutableState<String?>
) {
    // The answer is cut to 500 characters; a thrown exception yields a null response.
    val response = runCatching {
        WireClient.api.saveDailyAnswer(
            DailyAnswerRequest(answer.take(500))
        )
    }.getOrNull()
    // Busy is cleared on every outcome, before success is checked.
    busy.value = false
    val body = response?.body()
    // On success, city is passed as tableId to the reload.
    if (response != null && response.isSuccessful && body?.ok == true) {
        answerText.value = ""
        reloadTableQuestion(
            scope = scope,
            state = state,
            tableId = city
        )
    } else {
        errorMessage.value = body?.error ?: "Не удалось сохранить ответ"
    }
}
