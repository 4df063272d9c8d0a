/*
 * Sends the onboarding form from the onboarding screen; a returned user is loaded, otherwise that
 * screen returns with an error.
 */
package app.session

import tech.evrotia.deep.wire.OnboardingRequest
import tech.evrotia.deep.wire.WireClient
import tech.evrotia.deep.wire.errorBodyMessage

internal suspend fun SeekerViewModel.submitOnboarding(req: OnboardingRequest) {
    val onboarding = uiState.value as? Onboarding ?: return
    uiState.value = LoadingState
    val result = runCatching { WireClient.api.saveOnboarding(req) }
    val response = result.getOrNull()
    val body = response?.body()
    when {
        response?.isSuccessful == true && body?.user != null -> onSeekerLoaded(body.user)
        else -> {
            // The error comes from the body, then the error body, then a no-connection or save
            // message depending on whether the call threw.
            val error = body?.error ?: response?.let { errorBodyMessage(it) }
                ?: if (result.isFailure) "Нет соединения с сервером" else "Не удалось сохранить анкету"
            uiState.value = Onboarding(onboarding.user, error)
        }
    }
}
