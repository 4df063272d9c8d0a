/*
 * Waits one second, sets busy, then after another 600 ms passes the action and figure to onAction.
 */
package app.chat

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import tech.evrotia.deep.wire.FigureDto

suspend fun delayedActionTask(onAction: (String, FigureDto) -> Unit, action: String, dto: FigureDto, busy: MutableState<Boolean>) {
    delay(1000L)
    busy.value = true
    delay(600L)
    onAction.invoke(action, dto)
}
