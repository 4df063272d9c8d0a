package app.chat

import tech.evrotia.deep.wire.WireClient

/** Fetches the premium browser URL and opens it when available. */
suspend fun premiumUrlOpener(linkOpener: z0.Y_2) {
    val url = WireClient.browserPremiumUrl()
    // A null URL opens nothing and reports nothing.
    if (url != null) {
        linkOpener.casketine(url)
    }
}
