/*
 * Runs horizontal drag detection on the card's pointer input: each drag delta goes to a
 * SliderDragHandler, and the end of the drag goes to a WordPairSubmit.
 */
package app.chat

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.cards.WordPairSubmit
import kotlinx.coroutines.CoroutineScope

/** Runs the swipe gesture detection on the card. */
suspend fun PointerInputScope.detectCardSwipe(
    feedback: HapticFeedback,
    onLoaded: () -> Unit,
    scope: CoroutineScope,
    offset: MutableFloatState,
    cardState: MutableState<String?>,
    onAction: (String) -> Unit,
) {
    val request = WordPairSubmit(feedback, onLoaded, scope, offset, cardState, onAction)
    // The handler and the request receive the same offset and cardState objects, so any change one
    // makes is visible to the other.
    val handler = SliderDragHandler(cardState, offset, 0)
    @Suppress("UNCHECKED_CAST")
    detectHorizontalDragGestures(onDragEnd = request, onHorizontalDrag = handler as (PointerInputChange, Float) -> Unit)
}
