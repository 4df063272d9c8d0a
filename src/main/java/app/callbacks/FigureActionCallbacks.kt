/*
 * Decides what a released drag on a profile card means by comparing the stored offset with a fixed
 * threshold. On a like or a dislike it gives haptic feedback, records the choice, marks the card
 * busy and launches the matching task on the given scope. Only the like path also calls onLike
 * first.
 */
package app.callbacks

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.chat.FigureActionHandler
import app.chat.dislikeTask
import app.chat.likeTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.evrotia.deep.wire.FigureDto

/**
 * End of a horizontal drag on a profile card: past the threshold to the right it is a like, to the
 * left a dislike; anything shorter springs the card back.
 */
class FigureActionCallbacks(
    private val haptics: HapticFeedback,
    private val onLike: () -> Unit,
    private val dragOffset: MutableFloatState,
    private val choice: MutableState<String?>,
    private val scope: CoroutineScope,
    private val onAction: (String, FigureDto) -> Unit,
    private val dto: FigureDto,
    private val busy: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val offset = dragOffset.floatValue
        // With THRESHOLD at 110, an offset of 150 is a like and −120 is a dislike. An offset of
        // 80, or exactly −110, resets the offset to 0, because both comparisons are strict.
        when {
            offset > THRESHOLD -> {
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                choice.value = "like"
                busy.value = true
                onLike()
                scope.launch { likeTask(FigureActionHandler(onAction, dto)) }
            }
            offset < -THRESHOLD -> {
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                choice.value = "dislike"
                busy.value = true
                scope.launch { dislikeTask(onAction, dto) }
            }
            else -> dragOffset.floatValue = 0f
        }
    }

    private companion object {
        const val THRESHOLD = 110f
    }
}
