/*
 * Syncs the session with the server's app mode and billing status. A ViewerState opens payment
 * when the mode is PAY. A Feed stores the fetched mode on the view model, then is replaced by a
 * copy with new plan, billing and mode only when one of them changed.
 */
package app.session

import tech.evrotia.deep.wire.AppMode
import tech.evrotia.deep.wire.WireClient

suspend fun billingStatusLoader(viewModel: SeekerViewModel) {

    val cur = viewModel.uiState.value

    if (cur is ViewerState) {

        val nowMode = WireClient.fetchModeNowOrNull()
        if (nowMode == AppMode.PAY) {

            viewModel.openPayment()
        } else if (cur.profiles.isEmpty() && !cur.loading) {

            viewModel.refreshShowcase(1)
        }
        return
    }
    val feed = viewModel.uiState.value as? Feed ?: return

    // Если режим не получен, остаётся текущий.
    val nowMode = WireClient.fetchModeNowOrNull() ?: feed.appMode
    viewModel.mode = nowMode

    // Any thrown request error becomes null, which leaves the plan and billing as they were.
    val res = runCatching { WireClient.api.billingStatus().body() }.getOrNull()
    val serverSub = res?.subscription

    // План берётся из подписки сервера, иначе остаётся прежним.
    val prePlan = feed.user.plan
    val newPlan = serverSub?.plan ?: prePlan
    val planChanged = newPlan != prePlan
    val subChanged = serverSub != feed.billing?.subscription
    val modeChanged = nowMode != feed.appMode
    if (modeChanged || planChanged || subChanged) {

        // Новая подписка обновляет существующий ответ (с платежами сервера) или становится им.
        val billing = if (serverSub != null) {
            // Without earlier billing the whole server response becomes the billing; otherwise the
            // response's payments replace the old ones, empty if it has none.
            feed.billing?.copy(subscription = serverSub, payments = res?.payments.orEmpty())
                ?: res
        } else {
            feed.billing
        }
        viewModel.uiState.value = feed.copy(
            user = feed.user.copy(plan = newPlan),
            dashboard = feed.dashboard.copy(plan = newPlan),
            billing = billing,
            appMode = nowMode,
        )
    }
}
