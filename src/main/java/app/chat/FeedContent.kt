/*
 * Adds the dashboard feed to a lazy list in a fixed order: an optional header, own profile row,
 * profile of the day and search preview, then activity and advice when the feed has them, a chats
 * hint and an optional boost paywall. Which optional items appear depends on the flags and the
 * nullable feed fields at the time the list is built.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import app.session.Feed
import tech.evrotia.deep.wire.FigureDto

internal fun LazyListScope.feedContent(
    feedAd: Boolean,
    feed: Feed,
    showUpsell: Boolean,
    onOpenTab: (Any?) -> Unit,
    onOpenTabNamed: (tabName: String) -> Unit,
    onReact: (reaction: String, persona: FigureDto) -> Unit,
    onPurchaseBoost: () -> Unit,
    onPurchaseFreeBalance: (pack: String?) -> Unit,
    counter: MutableIntState,
    onAdviceAction: () -> Unit,
) {
    // The header appears only when feedAd is true. The same flag also goes to the profile items.
    if (feedAd) {
        item { dashboardHeader(
            ads = feed,
            onOpenTab = onOpenTab,
            onOpenTabNamed = onOpenTabNamed,
        ) }
    }

    item { ownProfileRow(feed = feed, showUpsell = showUpsell, feedAd = feedAd, onOpenTabNamed = onOpenTabNamed) }

    // profileOfTheDay gets the whole feed as its persona argument.
    item { profileOfTheDay(
        counter = counter,
        onPurchaseBoost = onPurchaseBoost,
        onPurchaseFreeBalance = onPurchaseFreeBalance,
        onReact = onReact,
        persona = feed,
        showUpsell = showUpsell,
        feedAd = feedAd,
    ) }

    item { searchPreview(
        feed = feed,
        onOpenTabNamed = onOpenTabNamed,
    ) }

    // The activity and advice items are skipped while feed.activity or dashboard.advice is null,
    // but dashboard itself is read without a null check.
    val track = feed.activity
    if (track != null) {
        item { activitySection(track) }
    }
    val panorama = feed.dashboard
    val advice = panorama.advice
    if (advice != null) {
        item { adviceSection(advice, onFill = onAdviceAction) }
    }

    // This item reuses onOpenTabNamed to open the chats tab.
    item { chatsHint(onOpenTabNamed = onOpenTabNamed) }

    // Boost offer only on the free plan
    if (showUpsell && panorama.plan == "free") {
        item { boostPayWall(onPurchaseBoost = onPurchaseBoost) }
    }
}
