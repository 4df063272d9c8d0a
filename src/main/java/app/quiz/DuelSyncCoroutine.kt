package app.quiz

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The same duelsUnlocked value reaches both the end and drag handlers.
 */
suspend fun PointerInputScope.DuelSyncCoroutine(caste: () -> Unit, dailyVersion: () -> Unit, duelsUnlocked: MutableFloatState) {
    detectHorizontalDragGestures(onDragEnd = DuelGestureEnd(caste, dailyVersion, duelsUnlocked, 1), onHorizontalDrag = DuelGestureDrag(duelsUnlocked))
}
