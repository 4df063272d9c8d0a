/*
 * Runs an entry request supplied by the caller after showing loading and refreshing the app mode,
 * then either loads the returned user or signs out with a message.
 */
package app.session

import com.google.gson.Gson
import retrofit2.Response
import tech.evrotia.deep.wire.EnterResponse
import tech.evrotia.deep.wire.WireClient

internal suspend fun SeekerViewModel.enterFlow(call: suspend () -> Response<EnterResponse>) {
    uiState.value = LoadingState
    mode = WireClient.fetchModeCachedFirst()
    val result = runCatching { call() }
    val response = result.getOrNull()
    val body = response?.body()
    when {
        result.isFailure -> {
            uiState.value = SignedOut("Нет соединения с сервером", mode)
        }
        response == null || !response.isSuccessful || body?.user == null -> {
            val err = response?.errorBody()?.string()?.let {
                // An error body that cannot be parsed gives null here, so the generic message with
                // the status code is used; with no response the code shows as 0.
                runCatching { Gson().fromJson(it, EnterResponse::class.java)?.error }.getOrNull()
            }
            uiState.value = SignedOut(body?.error ?: err ?: "Не удалось выполнить запрос (${response?.code() ?: 0})", mode)
        }
        else -> onSeekerLoaded(body.user)
    }
}
