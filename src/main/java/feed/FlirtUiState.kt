package feed

import tech.evrotia.deep.wire.PanoramaResponse

/**
 * What the greetings panel shows: the day's [limits] (greetings left in `flirtRemaining`), the
 * greeting [items] to choose from and the chosen one ([selection], null while none is chosen).
 */
data class FlirtUiState(val limits: PanoramaResponse, val items: List<String>, val selection: String?)
