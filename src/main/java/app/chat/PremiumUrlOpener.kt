package app.chat

import androidx.compose.ui.platform.UriHandler
import tech.evrotia.deep.wire.WireClient

/** Fetches the premium browser URL and opens it when available. */
suspend fun premiumUrlOpener(linkOpener: UriHandler) {
    val url = WireClient.browserPremiumUrl()
    // A null URL opens nothing and reports nothing.
    if (url != null) {
        linkOpener.openUri(url)
    }
}
