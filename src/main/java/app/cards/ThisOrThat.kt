package app.cards

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.theme.Muted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/** Colours of the this-or-that screen. */
data class ChoiceColors(val hint: Color = Muted)

/**
 * A choice of the this-or-that screen. Built with the drag offset first, it ends a drag: past
 * 110 px to the right it picks the right answer, past 110 px to the left the left one, otherwise
 * the card springs back. Built with [choice] last, it is a tap on one half (0 left, 1 right).
 * A pick is kept at the current index, the card flies away (phase 1 left, 2 right) and the next
 * pair comes after a short pause.
 */
class ChoiceAction private constructor(
    private val haptics: HapticFeedback,
    private val coroutineScope: CoroutineScope,
    private val items: MutableState<List<ChoicePair>>,
    private val index: MutableIntState,
    private val answers: MutableState<List<Int>>,
    private val phase: MutableIntState,
    private val offset: MutableFloatState,
    private val choice: Int?,
) : () -> Unit {
    constructor(
        offset: MutableFloatState, haptics: HapticFeedback, coroutineScope: CoroutineScope, items: MutableState<List<ChoicePair>>,
        index: MutableIntState, answers: MutableState<List<Int>>, phase: MutableIntState,
    ) : this(haptics, coroutineScope, items, index, answers, phase, offset, null)

    constructor(
        haptics: HapticFeedback, coroutineScope: CoroutineScope, items: MutableState<List<ChoicePair>>, index: MutableIntState,
        answers: MutableState<List<Int>>, phase: MutableIntState, offset: MutableFloatState, choice: Int,
    ) : this(haptics, coroutineScope, items, index, answers, phase, offset, choice as Int?)

    override fun invoke() {
        // A pick made while the card still flies away, or past the last pair, counts for nothing.
        if (phase.intValue != 0 || index.intValue >= items.value.size) return
        val picked = choice ?: when {
            offset.floatValue > 110f -> 1
            offset.floatValue < -110f -> 0
            else -> {
                offset.floatValue = 0f
                return
            }
        }
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        answers.value = answers.value.take(index.intValue) + picked
        phase.intValue = picked + 1
        coroutineScope.launch { DelayedResetAction(phase, offset, index)(this) }
    }
}

/** The this-or-that card's layer: it follows the drag, then flies off to the picked side. */
class SwipeLayer(
    private val kind: Int,
    private val offset: MutableFloatState,
    private val phase: MutableIntState,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        val x = when (phase.intValue) {
            1 -> -layer.size.width
            2 -> layer.size.width
            else -> offset.floatValue
        }
        layer.translationX = x
        layer.rotationZ = x / 40f
        layer.alpha = if (layer.size.width > 0f) 1f - (abs(x) / layer.size.width).coerceAtMost(1f) * 0.6f else 1f
    }
}
