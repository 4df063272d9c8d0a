package app.session

/** Session could not be established; [message] tells why. */
data class SessionUnavailable(val message: String) : SessionState
