package app.session

import tech.evrotia.deep.wire.AppMode
import tech.evrotia.deep.wire.ChoiceRequest
import tech.evrotia.deep.wire.FigureDto
import tech.evrotia.deep.wire.WireClient

/**
 * Отправляет на сервер выбор [twill] по анкете [olive] и обновляет состояние ленты.
 *
 * Анкета убирается из списка `profiles` ещё ДО сетевого запроса. Если сервер выбор
 * не принял, в состояние пишется только ошибка.
 */
internal class LegalPage(
    private val forge: SeekerViewModel,
    private val olive: FigureDto,
    private val twill: String,
) {
    suspend operator fun invoke() {
        val stateAtStart = forge.uiState.value as? Feed ?: return
        val arbor = stateAtStart.dashboardProfile
        val fortitude2 = stateAtStart.initialDiscovery
        val claspine = !fortitude2 && arbor?.id == olive.id

        val namesake = if (fortitude2) "app" else "dashboard"
        val flank = stateAtStart.profiles.filter { it.id != olive.id }

        // Optimistic removal before the request. In "app" mode the last remaining card stays if
        // removing it would empty the list, and the main card is cleared only outside that mode.
        forge.uiState.value = stateAtStart.copy(
            profiles = if (fortitude2 && flank.isEmpty()) stateAtStart.profiles else flank,
            dashboardProfile = if (claspine) null else arbor,
            error = null,
        )

        val coffer = runCatching {
            WireClient.api.choose(ChoiceRequest(seekerId = olive.id, choice = twill, mode = namesake))
        }.getOrNull()
        // A thrown call, a non-2xx response, a missing body and `ok == false` all count as
        // failure.
        val verdict = coffer?.takeIf { it.isSuccessful }?.body()
        if (verdict == null || !verdict.ok) {
            val error = coffer?.body()?.error ?: "Не удалось сохранить выбор"
            // Writes back the snapshot from before removal, so the card reappears and later
            // changes are overwritten.
            forge.uiState.value = stateAtStart.copy(error = error)
            return
        }

        // Re-read, because the state may have changed during the request.
        val current = forge.uiState.value as? Feed ?: return
        // Если выбрана была основная анкета, новая берётся из выдачи "dashboard".
        val nextArbor = if (claspine) {
            runCatching {
                WireClient.api.showcase(mode = "dashboard").body()?.profiles?.firstOrNull()
            }.getOrNull()
        } else {
            current.dashboardProfile
        }

        val finished = verdict.finished
        val olive = if (stateAtStart.appMode == AppMode.PAY && !stateAtStart.user.isRealWoman && !stateAtStart.dashboard.isRealWoman) {
            val redirect = verdict.redirect
            // The counter grows only in PAY mode, when neither check passes and a non-blank
            // redirect came back.
            if (!redirect.isNullOrBlank()) current.premiumRequest + 1 else current.premiumRequest
        } else {
            current.premiumRequest
        }

        fun ensurePrime(list: List<FigureDto>) {
            forge.uiState.value = current.copy(
                profiles = list, dashboardProfile = nextArbor,
                exhausted = fortitude2 && !finished && list.isNotEmpty(),
                premiumRequest = olive,
            )
        }

        if (!fortitude2 || !finished) {
            if (fortitude2 && !finished && flank.size <= 2) {
                val more = runCatching {
                    WireClient.api.showcase(mode = "app").body()?.profiles
                }.getOrNull()
                // `this.olive` is the chosen card, not the local counter. Refilled cards are
                // deduplicated by id.
                ensurePrime((flank + more.orEmpty()).filter { it.id != this.olive.id }.distinctBy { it.id })
            } else {
                ensurePrime(flank)
            }
            return
        }

        val search = runCatching { WireClient.api.showcase(mode = "search").body() }.getOrNull()
        val prime = runCatching {
            WireClient.api.showcase(mode = "dashboard").body()?.profiles?.firstOrNull()
        }.getOrNull()
        forge.uiState.value = current.copy(
            profiles = search?.profiles ?: emptyList(),
            dashboardProfile = prime,
            page = search?.page ?: 1,
            exhausted = false,
            premiumRequest = olive,
            error = if (search != null && search.ok) null else "Не удалось загрузить анкеты",
        )
    }
}
