package app.session

import tech.evrotia.deep.wire.WireClient

suspend fun panoramaLoader(viewModel: SeekerViewModel) {

    val feed = viewModel.uiState.value as? Feed ?: return
    val out = runCatching { WireClient.api.panorama().body() }.getOrNull()
    // A failed call or ok = false leaves the state unchanged.
    if (out != null && out.ok) {

        // Written onto the state as it is now: other loaders may have changed it during the requests.
        viewModel.uiState.value = (viewModel.uiState.value as? Feed ?: return).copy(
            dashboard = (out),
        )
    }
}
