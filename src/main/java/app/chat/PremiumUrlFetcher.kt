/*
 * Opens the browser premium URL from WireClient with the UriHandler; a null URL opens nothing.
 */
package app.chat

import androidx.compose.ui.platform.UriHandler
import tech.evrotia.deep.wire.WireClient

private suspend fun PremiumUrlFetcher(uriHandler: UriHandler) {
    val premiumUrl = WireClient.browserPremiumUrl()
    if (premiumUrl != null) {
        uriHandler.openUri(premiumUrl)
    }
}
