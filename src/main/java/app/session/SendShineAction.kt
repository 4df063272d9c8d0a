package app.session

import tech.evrotia.deep.wire.ShineRequest
import tech.evrotia.deep.wire.WireClient

internal class SendShineAction(
    private val viewModel: SeekerViewModel,
    private val greeting: String,
) {

    suspend operator fun invoke() {
        val state = viewModel.uiState.value as? Feed ?: return
        // flirtSending marks a send in flight, so a repeat tap while sending returns here.
        if (!state.dashboard.isRealWoman || state.flirtSending) return
        viewModel.uiState.value = state.copy(flirtSending = true, flirtMessage = null)
        val response = runCatching { WireClient.api.shine(ShineRequest(greeting)) }.getOrNull()
        val shine = response?.body()
        // State is read again after the request; if the feed was left, the result is dropped.
        val cur = viewModel.uiState.value as? Feed ?: return
        if (response == null || !response.isSuccessful || shine == null || !shine.ok) {
            val error = shine?.error ?: "Не удалось отправить приветствие"
            viewModel.uiState.value = cur.copy(flirtSending = false, flirtMessage = error)
            return
        }
        // Both refreshes are best effort; on failure the values fall back to current ones.
        val entitlements = runCatching { WireClient.api.hallmark().body() }.getOrNull()
        val chains = runCatching { WireClient.api.chains().body()?.chats }.getOrNull()
        val message = when {
            shine.sent > 0 -> "Приветствие отправлено мужчинам: ${shine.sent}"
            // The limit message shows only when nothing was sent this time.
            shine.limitReached -> "На сегодня пять приветствий уже отправлены"
            else -> "Сейчас нет новых подходящих анкет"
        }
        viewModel.uiState.value =
            cur.copy(
                dashboard = entitlements ?: cur.dashboard.copy(flirtRemaining = shine.remaining),
                chats = chains ?: cur.chats,
                flirtSending = false,
                flirtMessage = message,
                flirtEvent = if (shine.sent > 0) cur.flirtEvent + 1 else cur.flirtEvent,
            )
    }
}
