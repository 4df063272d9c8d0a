/*
 * Saves the edited name, city and about text for the user on the Feed screen, then refreshes the
 * Feed state. The fields are trimmed both for the request and for the locally built profile. A
 * failed save keeps the existing state and only sets an error; a successful one re-reads the
 * profile from the server.
 */
package app.session

import tech.evrotia.deep.wire.ProfileRecord
import tech.evrotia.deep.wire.SaveProfileRequest
import tech.evrotia.deep.wire.WireClient
import tech.evrotia.deep.wire.errorBodyMessage

internal class SaveProfileAction(
    private val viewModel: SeekerViewModel,
    private val name: String,
    private val city: String,
    private val about: String,
) {

    suspend operator fun invoke() {
        // Any state other than Feed makes the action a no-op.
        val state = viewModel.uiState.value as? Feed ?: return
        val response = runCatching {
            WireClient.api.saveMyProfile(
                SaveProfileRequest(
                    name = name.trim(),
                    city = city.trim(),
                    about = about.trim(),
                )
            )
        }.getOrNull()
        if (response == null || !response.isSuccessful) {
            // Error text comes from the decoded body, then the raw error body via
            // errorBodyMessage, then a fixed message; a thrown exception skips straight to the
            // fixed message.
            val error = response?.body()?.error ?: response?.let { errorBodyMessage(it) } ?: "Не удалось сохранить профиль"
            viewModel.uiState.value = state.copy(error = error)
            return
        }
        // Prefer the server's stored profile, fall back to a locally built one
        val stored = runCatching { WireClient.api.myProfile().body()?.profile }.getOrNull()
        // Fallback order: existing profile with the edited fields, else a new record from the user.
        val profile = stored ?: state.profile?.copy(
            name = name.trim(),
            city = city.trim(),
            about = about.trim(),
        ) ?: state.user.let { user ->
            ProfileRecord(
                userId = user.id,
                name = name.trim(),
                city = city.trim(),
                about = about.trim(),
                avatar = user.avatar,
                "",
                gender = user.gender,
                null,
            )
        }
        // The state snapshot was taken before the network calls, so the copy below overwrites any
        // Feed changes made in between; the user falls back to state.user when the save reply
        // carries none.
        val user = response.body()?.user ?: state.user
        // profileNoticeEvent grows only after a successful save.
        viewModel.uiState.value = state.copy(user = user, profile = profile, error = null, profileNoticeEvent = state.profileNoticeEvent + 1)
    }
}
