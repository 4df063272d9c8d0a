package app.session

import tech.evrotia.deep.wire.WireClient

suspend fun showcaseDashboardLoader(viewModel: SeekerViewModel) {

    // The dashboard fills in only while the state is a Feed. Anything else is left alone.
    val feed = viewModel.uiState.value as? Feed ?: return
    val search = runCatching { WireClient.api.showcase(mode = "search").body() }.getOrNull()
    // Each request fails on its own. Only the first dashboard profile is kept, or null if there is
    // none.
    val dash = runCatching { WireClient.api.showcase(mode = "dashboard").body() }.getOrNull()?.profiles?.firstOrNull()
    // Written onto the state as it is now: other loaders may have changed it during the requests.
    viewModel.uiState.value = (viewModel.uiState.value as? Feed ?: return).copy(
        // Без ответа поиска — пустой список и первая страница.
        dashboardProfile = dash,
        profiles = (search?.profiles ?: emptyList()),
        page = search?.page ?: 1,
        loading = false,
    )
}
