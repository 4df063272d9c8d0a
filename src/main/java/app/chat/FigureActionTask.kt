/*
 * Detects horizontal drags on the pointer scope. Each drag step goes to SliderDragHandler with
 * choice, progress and the value 1. A finished drag goes to FigureActionCallbacks, which also
 * receives haptics, the action, the coroutine scope, onAction, the figure and busy.
 */
package app.chat

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.callbacks.FigureActionCallbacks
import kotlinx.coroutines.CoroutineScope
import tech.evrotia.deep.wire.FigureDto

suspend fun figureActionTask(
    pointerScope: PointerInputScope,
    haptics: HapticFeedback,
    action: () -> Unit,
    progress: MutableFloatState,
    choice: MutableState<String?>,
    coroutineScope: CoroutineScope,
    onAction: (String, FigureDto) -> Unit,
    dto: FigureDto,
    busy: MutableState<Boolean>,
) {
    // choice and progress go to both FigureActionCallbacks and SliderDragHandler, so both
    // work on the same state.
    @Suppress("UNCHECKED_CAST")
    pointerScope.detectHorizontalDragGestures(
        onDragEnd = FigureActionCallbacks(haptics, action, progress, choice, coroutineScope, onAction, dto, busy),
        onHorizontalDrag = SliderDragHandler(choice, progress, 1) as (PointerInputChange, Float) -> Unit
    )
}
