package app.session

import tech.evrotia.deep.wire.WireClient

suspend fun showcaseDashboardLoader(viewModel: SeekerViewModel) {

    // The dashboard fills in only while the state is a FeedState. Anything else is left alone.
    val feed = viewModel.state.value as? FeedState ?: return
    val search = runCatching { WireClient.api.showcase(tab = "search").body() }.getOrNull()
    // Each request fails on its own. Only the first dashboard profile is kept, or null if there is
    // none.
    val dash = runCatching { WireClient.api.showcase(tab = "dashboard").body() }.getOrNull()?.profiles?.firstOrNull()
    viewModel.state.value = feed.copy(
        // Без ответа поиска — пустой список и первая страница.
        dashProfile = dash,
        profiles = (search?.profiles ?: emptyList()),
        page = search?.page ?: 1,
        loading = false,
    )
}
