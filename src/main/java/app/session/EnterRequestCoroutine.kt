package app.session

import retrofit2.Response
import tech.evrotia.deep.wire.EnterRequest
import tech.evrotia.deep.wire.EnterResponse
import tech.evrotia.deep.wire.WireClient

/**
 * The email is trimmed before sending; the password is sent unchanged.
 */
internal suspend fun enterRequest(email: String, password: String): Response<EnterResponse> =
    WireClient.api.enter(EnterRequest(email = email.trim(), password = password))
