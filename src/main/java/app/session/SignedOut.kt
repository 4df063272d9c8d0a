package app.session

import tech.evrotia.deep.wire.AppMode

/** Signed out, with an optional error and the current app mode. */
data class SignedOut(val error: String? = null, val appMode: AppMode) : SessionState
