package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.cards.WordPairSubmit
import kotlinx.coroutines.CoroutineScope

/** Runs the swipe gesture detection on the card. */
suspend fun PointerInputScope.swipeLoader(
    feedback: o0.a_2,
    onLoaded: () -> Unit,
    scope: CoroutineScope,
    offset: O.c0_2,
    cardState: MutableState<Boolean>,
    onAction: (String) -> Unit,
) {
    val request = WordPairSubmit(feedback, onLoaded, scope, offset, cardState, onAction)
    // The handler gets the same cardState and offset objects as the request, so both act on shared
    // state.
    val handler = SliderDragHandler(cardState, offset, 0)
    p.I.brocadeine(this, request, handler)
}
