package app.cards

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// After a 360 ms pause, resets the drag state and moves on to the next item.
class DelayedResetAction(
    private val phase: MutableIntState,
    private val offset: MutableFloatState,
    private val index: MutableIntState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs inside a coroutine, so cancelling its scope during this pause skips the whole
        // reset.
        delay(360L)
        // phase and offset are cleared before index advances, so the next item starts centred.
        phase.intValue = 0
        offset.floatValue = 0f
        index.intValue++
    }
}
