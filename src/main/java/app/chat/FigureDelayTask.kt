/*
 * Waits (id mod 6) × 45 ms, so id 8 waits 90 ms, then sets shown.
 */
package app.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import tech.evrotia.deep.wire.FigureDto

suspend fun figureDelayTask(dto: FigureDto, shown: MutableState<Boolean>) {
    delay(dto.id % 6 * 45L)
    shown.value = true
}
