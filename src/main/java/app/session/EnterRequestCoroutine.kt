package app.session

import retrofit2.Response
import tech.evrotia.deep.wire.EnterRequest
import tech.evrotia.deep.wire.EnterResponse
import tech.evrotia.deep.wire.WireClient

/**
 * The phone is trimmed before sending; the code is sent unchanged.
 */
internal suspend fun enterRequest(phone: String, code: String): Response<EnterResponse> =
    WireClient.api.enter(EnterRequest(phone = phone.trim(), code = code))
