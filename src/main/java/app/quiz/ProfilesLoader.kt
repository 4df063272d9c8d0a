package app.quiz

import androidx.compose.runtime.MutableState

import tech.evrotia.deep.wire.FigureDto
import tech.evrotia.deep.wire.WireClient

class ProfilesLoader(private val mode: Int, private val profiles: MutableState<List<FigureDto>>) {

    /**
     * Загружает витрину; при ошибке запроса или пустом ответе список не меняется.
     */
    suspend fun load() {
        // Mode 2 and above requests 1, lower modes request 2. Any thrown error or null body leaves
        // the list unchanged.
        val body = runCatching { WireClient.api.vitrine(if (mode >= 2) 1 else 2).body() }.getOrNull()
        if (body != null) profiles.value = body.profiles
    }
}
