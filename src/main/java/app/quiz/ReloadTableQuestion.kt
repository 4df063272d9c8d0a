package app.quiz

import androidx.compose.runtime.MutableState
import app.cards.EventsState
import app.cards.loadTableQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads the question of the day again in [repository]; [tableId] is the city the screen was opened with ("" for none). */
fun reloadTableQuestion(repository: CoroutineScope, state: MutableState<EventsState>, tableId: String) {
    repository.launch { loadTableQuestion(tableId.ifEmpty { null }, state) }
}
