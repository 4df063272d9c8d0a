/*
 * Loads one search page of the showcase into a Feed. On success it replaces profiles and page and
 * clears the error; otherwise it keeps them and sets an error.
 */
package app.session

import tech.evrotia.deep.wire.WireClient

suspend fun showcasePageLoader(viewModel: SeekerViewModel, page: Int) {

    // Страница всегда загружается для вкладки поиска.
    val feed = viewModel.uiState.value as? Feed ?: return

    // A page below 1 is sent as 1.
    val res = runCatching { WireClient.api.showcase(kotlin.math.max(page, 1), "search") }.getOrNull()
    val out = res?.body()
    if (res != null && res.isSuccessful && out != null) {

        viewModel.uiState.value = feed.copy(
            profiles = (out.profiles),
            page = out.page,
            error = (null),
        )
    } else {

        viewModel.uiState.value = feed.copy(
            error = (out?.error ?: "Не удалось загрузить страницу"),
        )
    }
}
