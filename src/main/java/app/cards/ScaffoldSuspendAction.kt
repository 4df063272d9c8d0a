/*
 * Implements the suspend (PointerInputScope) -> Unit function type, so an instance can be passed
 * straight to pointerInput as its block. It only forwards the shared holders: drag steps go to
 * SliderDragHandler with phase and offset, and the end of a drag goes to ChoiceAction with all of
 * the holders.
 */
@file:Suppress("UNCHECKED_CAST")

package app.cards

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerInputChange
import app.chat.SliderDragHandler
import kotlinx.coroutines.CoroutineScope

// Pointer-input block of the swipe area.
class ScaffoldSuspendAction(
    private val offset: MutableFloatState,
    private val haptics: HapticFeedback,
    private val coroutineScope: CoroutineScope,
    private val items: MutableState<List<ChoicePair>>,
    private val index: MutableIntState,
    private val answers: MutableState<List<Int>>,
    private val phase: MutableIntState,
) : suspend (PointerInputScope) -> Unit {

    /**
     * The call stays suspended while the detector runs. The file-level Suppress covers this cast,
     * which at runtime checks only the Function2 interface.
     */
    override suspend fun invoke(scope: PointerInputScope) {
        // A finished drag resolves through ChoiceAction; each drag step goes through SliderDragHandler.
        scope.detectHorizontalDragGestures(
            onDragEnd = ChoiceAction(offset, haptics, coroutineScope, items, index, answers, phase),
            onHorizontalDrag = SliderDragHandler(phase, offset, 2) as (PointerInputChange, Float) -> Unit,
        )
    }
}
