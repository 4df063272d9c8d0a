/*
 * Decides which screen the app opens on. It shows loading, resolves the app mode, and outside VIEW
 * mode asks the server whether the stored session is still valid. A successful reply with a user
 * goes to enterSession; every other session-check outcome clears the shared checkingEnter flag and
 * publishes a signed-out or unavailable state.
 */
package app.session

import tech.evrotia.deep.wire.AppMode
import tech.evrotia.deep.wire.WireClient

internal class EnterModeCheck(private val viewModel: SeekerViewModel) {

    suspend operator fun invoke() {
        viewModel.uiState.value = LoadingState
        viewModel.mode = WireClient.fetchModeCachedFirst()
        // VIEW mode skips the session check entirely and never calls checkSession.
        if (viewModel.mode == AppMode.VIEW) {
            viewModel.applyMode(1)
            return
        }
        // Any thrown exception becomes null here, so network failures land in the response == null
        // branch instead of propagating.
        val response = runCatching { WireClient.api.checkSession() }.getOrNull()
        val user = response?.body()?.user
        when {
            response != null && response.isSuccessful && user != null -> viewModel.enterSession(user)
            // Unauthorized: the stored session is no longer valid
            response != null && response.code() == 401 -> {
                SeekerViewModel.checkingEnter = false
                viewModel.uiState.value = SignedOut(error = null, appMode = viewModel.mode)
            }
            response == null -> {
                SeekerViewModel.checkingEnter = false
                viewModel.uiState.value = SessionUnavailable("Нет соединения с сервером")
            }
            else -> {
                SeekerViewModel.checkingEnter = false
                // An error message from the body wins; otherwise the status code goes into the
                // fallback text.
                val detail = response.body()?.error
                    ?: "Сервер временно недоступен (${response.code()})"
                viewModel.uiState.value = SessionUnavailable(detail)
            }
        }
    }
}
