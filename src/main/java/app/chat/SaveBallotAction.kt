/*
 * Sends the selected ids to the server and records the result in the given state holders. On a
 * successful response with status "ok", a true flag is stored under prefKey and the dialog is
 * hidden. Any other outcome sets errorText instead. saving is true for the length of the call and
 * is reset on every path. errorText is not cleared on success.
 */
package app.chat

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import tech.evrotia.deep.wire.BallotRequest
import tech.evrotia.deep.wire.WireClient
import tech.evrotia.deep.wire.errorBodyMessage

internal suspend fun saveBallot(
    selected: SnapshotStateList<Int>,
    prefs: SharedPreferences,
    prefKey: String,
    saving: MutableState<Boolean>,
    dialogVisible: MutableState<Boolean>,
    errorText: MutableState<String?>,
) {
    saving.value = true
    // toList copies the ids, so changes to the selection while the call is suspended do not change
    // the request.
    val request = BallotRequest(selected.toList())
    // Any exception from the call, such as a network failure, reaches onFailure and gets the
    // connection-error text.
    val result = runCatching {
        WireClient.api.saveBallot(request)
    }
    result.fold(
        onSuccess = { response ->
            if (!response.isSuccessful || response.body()?.status != "ok") {
                errorText.value = response.body()?.error ?: response.body()?.message ?: errorBodyMessage(response) ?: if (response != null) "Сервер вернул ошибку (${response.code()}). Попробуйте ещё раз" else "Нет связи с сервером. Проверьте интернет и попробуйте ещё раз"
                saving.value = false
                // This returns from saveBallot itself, so on failure the flag is not stored and
                // the dialog stays open.
                return
            }
            prefs.edit().putBoolean(prefKey, true).apply()
            dialogVisible.value = false
            saving.value = false
        },
        onFailure = {
            errorText.value = "Нет связи с сервером. Проверьте интернет и попробуйте ещё раз"
            saving.value = false
        }
    )
}
