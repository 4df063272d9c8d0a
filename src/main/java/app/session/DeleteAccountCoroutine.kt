/*
 * Asks the server to close the account, but only from the feed; success clears the session and
 * signs out.
 */
package app.session

import tech.evrotia.deep.wire.AccountActionRequest
import tech.evrotia.deep.wire.WireClient

internal suspend fun SeekerViewModel.deleteAccount() {
    val feed = uiState.value as? Feed ?: return
    val response = runCatching { WireClient.api.closeAccount(AccountActionRequest("delete_account")) }.getOrNull()
    if (response?.isSuccessful == true && response.body()?.ok == true) {
        WireClient.clearSession()
        uiState.value = SignedOut(appMode = mode)
    } else {
        // A thrown call leaves the response null, so the fixed fallback message is shown.
        uiState.value = feed.copy(error = response?.body()?.error ?: "Не удалось удалить аккаунт")
    }
}
