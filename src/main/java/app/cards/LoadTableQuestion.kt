/*
 * Fetches the daily question and writes the outcome into result: a ready state with question, city
 * and answers, or an error message.
 */
package app.cards

import androidx.compose.runtime.MutableState
import tech.evrotia.deep.wire.WireClient

suspend fun loadTableQuestion(
    defaultCity: String?,
    result: MutableState<EventsState>
) {
    // Any thrown exception becomes a null response, which falls to the generic error branch.
    val response = runCatching { WireClient.api.dailyQuestion() }.getOrNull()
    val body = response?.body()
    result.value = when {
        response != null &&
            response.isSuccessful &&
            body != null &&
            body.ok -> EventsState.ProfileReady(
                question = body.question,
                city = body.city ?: defaultCity,
                myAnswer = body.myAnswer,
                answers = body.answers
            )
        // A 401 shows the sign-in message instead of any body error.
        response != null && response.code() == 401 -> EventsState.QuizError(
            "Требуется вход в аккаунт"
        )
        else -> EventsState.QuizError(
            body?.error ?: "Не удалось загрузить вопрос дня"
        )
    }
}
