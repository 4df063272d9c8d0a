package app.session

import app.scroll.ComposeRestarts
import tech.evrotia.deep.wire.ShineRequest
import tech.evrotia.deep.wire.WireClient

internal class SendShineAction(
    private val viewModel: SeekerViewModel,
    private val userId: String,
) {

    suspend operator fun invoke() {
        val state = viewModel.uiState.value as? FeedState ?: return
        // diary marks a send in flight, so a repeat tap while sending returns here.
        if (!state.panorama.isRealWoman() || state.diary) return
        viewModel.uiState.value = state.copy(diary = true, shineError = null)
        val response = runCatching { WireClient.api.shine(ShineRequest(userId)) }.getOrNull()
        val shine = response?.body()
        // State is read again after the request; if the feed was left, the result is dropped.
        val cur = viewModel.uiState.value as? FeedState ?: return
        if (response == null || !response.isSuccessful || shine == null || !shine.ok) {
            val error = shine?.error ?: "Не удалось отправить приветствие"
            viewModel.uiState.value = cur.copy(diary = false, shineError = error)
            return
        }
        // Both refreshes are best effort; on failure the values fall back to current ones.
        val entitlements = runCatching { WireClient.api.hallmark().body() }.getOrNull()
        val chains = runCatching { WireClient.api.chains().body()?.chats }.getOrNull()
        val message = when {
            shine.sent > 0 -> ComposeRestarts.withCount(shine.sent, "Приветствие отправлено мужчинам: ")
            // The limit message shows only when nothing was sent this time.
            shine.limitReached -> "На сегодня пять приветствий уже отправлены"
            else -> "Сейчас нет новых подходящих анкет"
        }
        viewModel.uiState.value =
            cur.copy(
                panorama = entitlements ?: cur.panorama.copy(remaining = shine.remaining),
                chats = chains ?: cur.chats,
                diary = false,
                shineError = message,
                sentCount = if (shine.sent > 0) cur.sentCount + 1 else cur.sentCount,
            )
    }
}
