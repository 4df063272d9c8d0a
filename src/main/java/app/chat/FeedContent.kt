package app.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import app.session.Feed
import tech.evrotia.deep.wire.FigureDto

internal fun LazyListScope.feedContent(
    feedAd: Boolean,
    personas: Feed,
    showUpsell: Boolean,
    onSelect: (Any?) -> Unit,
    onViewPersona: (personaId: String) -> Unit,
    onReact: (reaction: String, persona: FigureDto) -> Unit,
    onPurchaseBoost: () -> Unit,
    onPurchaseFreeBalance: (pack: String?) -> Unit,
    counterMap: MutableIntState,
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
    val track = personas.activity
    if (track != null) {
        item { trackSurvey(track) }
    }
    val panorama = personas.dashboard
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
