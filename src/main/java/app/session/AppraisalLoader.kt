package app.session

import tech.evrotia.deep.wire.AppMode
import tech.evrotia.deep.wire.SafeResponse
import tech.evrotia.deep.wire.WireClient

suspend fun appraisalLoader(viewModel: SeekerViewModel) {

    val cur = viewModel.state.value

    // In the viewer, pay mode opens payment. Otherwise an empty, idle list reloads page 1.
    if (cur is ViewerState) {

        val nowMode = WireClient.fetchModeNowOrNull()
        if (nowMode == AppMode.PAY) {

            viewModel.openPayment()
        } else if (cur.items.isEmpty() && !cur.loading) {

            viewModel.refreshShowcase(1)
        }
        return
    }
    val feed = viewModel.state.value as? FeedState ?: return

    // Если режим не получен, остаётся текущий.
    val nowMode = WireClient.fetchModeNowOrNull() ?: feed.mode
    // The mode is stored even when the state below is not rewritten.
    viewModel.mode = nowMode

    val res = runCatching { WireClient.api.appraisal().body() }.getOrNull()
    val serverSub = res?.subscription

    // План берётся из подписки сервера, иначе остаётся прежним.
    val prePlan = feed.seeker.plan
    val newPlan = serverSub?.plan ?: prePlan
    val planChanged = newPlan != prePlan
    // A subscription that disappears also counts as a change, but the old response is kept.
    val subChanged = serverSub != feed.safe?.subscription
    val modeChanged = nowMode != feed.mode
    // With no change the state is not written again.
    if (modeChanged || planChanged || subChanged) {

        // Новая подписка обновляет существующий ответ или создаёт новый.
        val safe = if (serverSub != null) {
            feed.safe?.copy(subscription = serverSub)
                ?: SafeResponse(ok = true, subscription = serverSub, url = "https://app.example")
        } else {
            feed.safe
        }
        // The plan is written to both the seeker and the panorama.
        viewModel.state.value = feed.copy(
            seeker = feed.seeker.copy(plan = newPlan),
            panorama = feed.panorama.copy(plan = newPlan),
            safe = safe,
            mode = nowMode,
        )
    }
}
