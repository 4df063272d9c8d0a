package app.session

import tech.evrotia.deep.wire.RegisterRequest
import tech.evrotia.deep.wire.WireClient

/**
 * Name and email are trimmed. Errors are not caught here, unlike in the loaders.
 */
suspend fun registerRequest(name: String, email: String, password: String, consent: Boolean) =

    WireClient.api.register(RegisterRequest(name = name.trim(), email = email.trim(), password = password, consent = consent))
