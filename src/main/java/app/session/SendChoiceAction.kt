/*
 * Sends a choice about one card and rewrites the `Feed` state in up to three phases: an optimistic
 * removal, a rollback on failure, and then a refill chosen by mode. `stateAtStart` is the snapshot
 * used for the rollback and for mode checks. After the request, later updates copy from a re-read
 * `current` state. Every network call is wrapped so that an exception becomes null.
 */
package app.session

import tech.evrotia.deep.wire.AppMode
import tech.evrotia.deep.wire.ChoiceRequest
import tech.evrotia.deep.wire.FigureDto
import tech.evrotia.deep.wire.WireClient

/**
 * Отправляет на сервер выбор [choice] по анкете [profile] и обновляет состояние ленты.
 *
 * Анкета убирается из списка `profiles` ещё ДО сетевого запроса. Если сервер выбор
 * не принял, в состояние пишется только ошибка.
 */
internal class SendChoiceAction(
    private val viewModel: SeekerViewModel,
    private val profile: FigureDto,
    private val choice: String,
) {
    suspend operator fun invoke() {
        val stateAtStart = viewModel.uiState.value as? Feed ?: return
        val dashboardProfile = stateAtStart.dashboardProfile
        val initialDiscovery = stateAtStart.initialDiscovery
        // The dashboard card counts as chosen only outside initial discovery and only when its id
        // matches the chosen card.
        val dashboardChosen = !initialDiscovery && dashboardProfile?.id == profile.id

        val choiceMode = if (initialDiscovery) "app" else "dashboard"
        val remaining = stateAtStart.profiles.filter { it.id != profile.id }

        // If the chosen card was the last one during initial discovery, the list is left
        // unchanged, so the card stays visible until the server answers.
        viewModel.uiState.value = stateAtStart.copy(
            profiles = if (initialDiscovery && remaining.isEmpty()) stateAtStart.profiles else remaining,
            dashboardProfile = if (dashboardChosen) null else dashboardProfile,
            error = null,
        )

        val response = runCatching {
            WireClient.api.choose(ChoiceRequest(seekerId = profile.id, choice = choice, mode = choiceMode))
        }.getOrNull()
        // A successful HTTP status is not enough, because the body's `ok` flag must also be true.
        val verdict = response?.takeIf { it.isSuccessful }?.body()
        if (verdict == null || !verdict.ok) {
            val error = response?.body()?.error ?: "Не удалось сохранить выбор"
            // Copying from `stateAtStart` also restores the removed card and the dashboard card.
            viewModel.uiState.value = stateAtStart.copy(error = error)
            return
        }

        // The state is re-read because it may have changed while suspended, and nothing more is
        // done if it is no longer a `Feed`.
        val current = viewModel.uiState.value as? Feed ?: return
        // Если выбрана была основная анкета, новая берётся из выдачи "dashboard".
        val nextDashboardProfile = if (dashboardChosen) {
            runCatching {
                WireClient.api.showcase(mode = "dashboard").body()?.profiles?.firstOrNull()
            }.getOrNull()
        } else {
            current.dashboardProfile
        }

        val finished = verdict.finished
        // The counter grows by one only for PAY mode, when both `isRealWoman` flags are false and
        // the redirect is non-blank; for example, 3 becomes 4.
        val premiumRequest = if (stateAtStart.appMode == AppMode.PAY && !stateAtStart.user.isRealWoman && !stateAtStart.dashboard.isRealWoman) {
            val redirect = verdict.redirect
            if (!redirect.isNullOrBlank()) current.premiumRequest + 1 else current.premiumRequest
        } else {
            current.premiumRequest
        }

        fun showProfiles(list: List<FigureDto>) {
            viewModel.uiState.value = current.copy(
                profiles = list, dashboardProfile = nextDashboardProfile,
                exhausted = initialDiscovery && !finished && list.isNotEmpty(),
                premiumRequest = premiumRequest,
            )
        }

        if (!initialDiscovery || !finished) {
            // With 4 cards, choosing one leaves 3 and nothing is fetched; with 3 cards, 2 remain
            // and "app" cards are appended.
            if (initialDiscovery && !finished && remaining.size <= 2) {
                val more = runCatching {
                    WireClient.api.showcase(mode = "app").body()?.profiles
                }.getOrNull()
                // Refilled cards are deduplicated by id, and the chosen card is left out.
                showProfiles((remaining + more.orEmpty()).filter { it.id != profile.id }.distinctBy { it.id })
            } else {
                showProfiles(remaining)
            }
            return
        }

        // Once initial discovery is finished, the feed switches to "search" results, with the page
        // falling back to 1.
        val search = runCatching { WireClient.api.showcase(mode = "search").body() }.getOrNull()
        val nextDashboard = runCatching {
            WireClient.api.showcase(mode = "dashboard").body()?.profiles?.firstOrNull()
        }.getOrNull()
        viewModel.uiState.value = current.copy(
            profiles = search?.profiles ?: emptyList(),
            dashboardProfile = nextDashboard,
            page = search?.page ?: 1,
            exhausted = false,
            premiumRequest = premiumRequest,
            error = if (search != null && search.ok) null else "Не удалось загрузить анкеты",
        )
    }
}
