/*
 * Logs out on the server, ignoring failures, then always clears the local session and signs out.
 */
package app.session

import tech.evrotia.deep.wire.WireClient

internal suspend fun SeekerViewModel.signOut() {
    runCatching { WireClient.api.logout() }
    WireClient.clearSession()
    signingOut = false
    uiState.value = SignedOut(appMode = mode)
}
