/*
 * After a 520 ms pause, sends a "dislike" action for the figure.
 */
package app.chat

import kotlinx.coroutines.delay
import tech.evrotia.deep.wire.FigureDto

suspend fun dislikeTask(onAction: (String, FigureDto) -> Unit, dto: FigureDto) {
    delay(520L)
    onAction.invoke("dislike", dto)
}
