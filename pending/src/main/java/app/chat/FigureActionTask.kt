package app.chat

import androidx.compose.runtime.MutableState
import app.callbacks.FigureActionCallbacks
import kotlinx.coroutines.CoroutineScope
import tech.evrotia.deep.wire.FigureDto

suspend fun figureActionTask(
    pointerNode: s0.z_2,
    prefs: o0.a_2,
    action: () -> Unit,
    progress: O.c0_2,
    sliderState: MutableState<Float>,
    coroutineScope: CoroutineScope,
    onAction: (String, FigureDto) -> Unit,
    dto: FigureDto,
    busy: MutableState<Boolean>,
) {
    // sliderState and progress go to both FigureActionCallbacks and SliderDragHandler, so both
    // work on the same state.
    p.I.brocadeine(
        pointerNode,
        FigureActionCallbacks(prefs, action, progress, sliderState, coroutineScope, onAction, dto, busy),
        SliderDragHandler(sliderState, progress, 1)
    )
}
