package app.session

import tech.evrotia.deep.wire.EngraveRequest
import tech.evrotia.deep.wire.WireClient

/**
 * Both lines are trimmed. Errors are not caught here, unlike in the loaders.
 */
suspend fun engraveRequester(line1: String, line2: String, font: String, tsu: Boolean) =

    WireClient.api.engrave(EngraveRequest(line1 = line1.trim(), line2 = line2.trim(), font = font, tsu = tsu))
