package app.chat

import app.session.FeedState
import lazy.LazyListScope
import state.CounterState

private fun LazyListScope.feedContent(
    feedAd: Boolean,
    personas: FeedState,
    showUpsell: Boolean,
    onSelect: (Any?) -> Unit,
    onViewPersona: (personaId: String) -> Unit,
    onReact: (personaId: String, reaction: String) -> Unit,
    onPurchaseBoost: () -> Unit,
    onPurchaseFreeBalance: (pack: String?) -> Unit,
    counterMap: CounterState,
    onAdviceAction: () -> Unit,
) {
    // The ad header appears only when feedAd is true. The same flag also goes to the survey items.
    if (feedAd) {
        item { feedAdvertisementHeader(
            ads = personas,
            onSelect = onSelect,
            onViewPersona = onViewPersona,
        ) }
    }

    item { feedProfileSurvey(personas = personas, showUpsell = showUpsell, feedAd = feedAd, onViewService = onViewPersona) }

    item { feedSwipeSurvey(
        panelCounter = counterMap,
        onPurchaseBoost = onPurchaseBoost,
        onPurchaseFreeBalance = onPurchaseFreeBalance,
        onReact = onReact,
        persona = personas,
        showUpsell = showUpsell,
        feedAd = feedAd,
    ) }

    item { feedSurveyDetail(
        persona = personas,
        onViewCharacter = onViewPersona,
    ) }

    // The track and advice items are left out entirely when their values are null.
    val track = personas.track
    if (track != null) {
        item { trackSurvey(track) }
    }
    val panorama = personas.panorama
    val advice = panorama.advice
    if (advice != null) {
        item { feedArchetypeSurvey(advice, onFill = onAdviceAction) }
    }

    // This item reuses onViewPersona as its match callback.
    item { badoMergeCandidate(onViewMatch = onViewPersona) }

    // Boost offer only on the free plan
    if (showUpsell && panorama.plan == "free") {
        // Also needs showUpsell. The plan comparison is exact and case-sensitive.
        item { boostPayWall(onPurchaseBoost = onPurchaseBoost) }
    }
}
