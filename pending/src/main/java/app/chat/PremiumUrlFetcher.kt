package app.chat

import platform.LinkOpener
import tech.evrotia.deep.wire.WireClient

private suspend fun PremiumUrlFetcher(context: LinkOpener) {
    // A null URL opens nothing and raises no error.
    val premiumUrl = WireClient.browserPremiumUrl()
    if (premiumUrl != null) {
        context.open(premiumUrl)
    }
}
