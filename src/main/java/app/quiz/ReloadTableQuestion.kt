package app.quiz

import androidx.compose.runtime.MutableState
import app.cards.EventsState
import app.cards.loadTableQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Loads the question of the day again in [scope]; [tableId] is the city the screen was opened with ("" for none). */
fun reloadTableQuestion(scope: CoroutineScope, state: MutableState<EventsState>, tableId: String) {
    scope.launch { loadTableQuestion(tableId.ifEmpty { null }, state) }
}
