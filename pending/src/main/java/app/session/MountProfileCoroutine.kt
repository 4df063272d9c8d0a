package app.session

import tech.evrotia.deep.wire.MountRequest
import tech.evrotia.deep.wire.WireClient

internal suspend fun mountProfile(req: MountRequest) {
    // Runs only from onboarding; any other state returns without change.
    val onboarding = uiState.value as? OnboardingState ?: return
    uiState.value = LoadingState
    val result = runCatching { WireClient.api.mount(req) }
    val response = result.getOrNull()
    val body = response?.body()
    when {
        response?.isSuccessful == true && body?.user != null -> application(body.user, recordSession = true)
        else -> {
            val error = body?.error
                ?: if (result.isFailure) "Нет соединения с сервером" else "Не удалось сохранить анкету"
            // On failure, onboarding is restored with the same user plus the error.
            uiState.value = OnboardingState(onboarding.user, error)
        }
    }
}
