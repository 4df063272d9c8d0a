package app.session

import tech.evrotia.deep.wire.WireClient

internal suspend fun signOut() {
    // A failed server logout is ignored; the local sign-out always proceeds.
    runCatching { WireClient.api.claspOut() }
    signingOut = false
    uiState.value = SignedOut(mode = mode)
}
