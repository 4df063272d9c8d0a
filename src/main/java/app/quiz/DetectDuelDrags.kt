package app.quiz

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The same offset value reaches both the end and drag handlers.
 */
suspend fun PointerInputScope.detectDuelDrags(onPickLeft: () -> Unit, onPickRight: () -> Unit, offset: MutableFloatState) {
    detectHorizontalDragGestures(onDragEnd = DuelGestureEnd(onPickLeft, onPickRight, offset, 1), onHorizontalDrag = DuelGestureDrag(offset))
}
