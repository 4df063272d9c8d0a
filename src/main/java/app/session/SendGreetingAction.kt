/*
 * Sends a greeting from the Feed screen and reports the result in the Feed's flirt fields. It
 * marks a send in flight and calls the greeting endpoint. On success it reloads entitlements and
 * chats before writing a summary message. State is re-read after the call so updates apply to the
 * latest Feed, and they are dropped if the screen has left Feed.
 */
package app.session

import tech.evrotia.deep.wire.GreetingRequest
import tech.evrotia.deep.wire.WireClient

internal class SendGreetingAction(
    private val viewModel: SeekerViewModel,
    private val greeting: String,
) {

    suspend operator fun invoke() {
        val state = viewModel.uiState.value as? Feed ?: return
        // flirtSending marks a send in flight, so a repeat tap while sending returns here.
        if (!state.dashboard.isRealWoman || state.flirtSending) return
        viewModel.uiState.value = state.copy(flirtSending = true, flirtMessage = null)
        val response = runCatching { WireClient.api.sendGreetings(GreetingRequest(greeting)) }.getOrNull()
        val result = response?.body()
        val cur = viewModel.uiState.value as? Feed ?: return
        // A reply with ok false counts as a failure even with a success status; clearing
        // flirtSending lets the user retry.
        if (response == null || !response.isSuccessful || result == null || !result.ok) {
            val error = result?.error ?: "Не удалось отправить приветствие"
            viewModel.uiState.value = cur.copy(flirtSending = false, flirtMessage = error)
            return
        }
        // Both refreshes are best-effort: a failure yields null, and the existing dashboard or
        // chats are kept below.
        val entitlements = runCatching { WireClient.api.panorama().body() }.getOrNull()
        val chats = runCatching { WireClient.api.chats().body()?.chats }.getOrNull()
        // For example, sent = 3 gives the count message; sent = 0 with limitReached gives the
        // limit text; otherwise the no-profiles text.
        val message = when {
            result.sent > 0 -> "Приветствие отправлено мужчинам: ${result.sent}"
            result.limitReached -> "На сегодня пять приветствий уже отправлены"
            else -> "Сейчас нет новых подходящих анкет"
        }
        // Without fresh entitlements only flirtRemaining is patched from the result, and
        // flirtEvent grows only when at least one greeting went out.
        viewModel.uiState.value =
            cur.copy(
                dashboard = entitlements ?: cur.dashboard.copy(flirtRemaining = result.remaining),
                chats = chats ?: cur.chats,
                flirtSending = false,
                flirtMessage = message,
                flirtEvent = if (result.sent > 0) cur.flirtEvent + 1 else cur.flirtEvent,
            )
    }
}
