package app.chat

import androidx.compose.ui.platform.UriHandler
import tech.evrotia.deep.wire.WireClient

private suspend fun PremiumUrlFetcher(context: UriHandler) {
    // A null URL opens nothing and raises no error.
    val premiumUrl = WireClient.browserPremiumUrl()
    if (premiumUrl != null) {
        context.openUri(premiumUrl)
    }
}
