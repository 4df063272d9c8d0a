/*
 * Composes one grid cell of the figure list: it looks up the figure at the cell index and renders
 * a FigureCard with three callbacks. Each callback is remembered in its own replace group, so it
 * is rebuilt only when its inputs change. The dispatch action is rebuilt when the figure changes.
 * The counter action is created once and then reused. The figure handler is rebuilt when onAction
 * or the figure changes.
 */
package app.chat

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.quiz.ValueDispatchAction
import app.ui.compose
import kotlin.jvm.internal.Lambda
import tech.evrotia.deep.wire.FigureDto

class FigureListContent(
    private val figures: List<FigureDto>,
    private val onAction: (String, FigureDto) -> Unit,
    private val selected: MutableState<FigureDto?>,
    private val counter: MutableIntState,
) : Lambda<Unit>(4), Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyGridItemScope, index: Int, composer: Composer, changedFlags: Int) {
        var dirty = changedFlags
        // Bits 1–2 carry the scope's change state; when the caller left them unset, the composer
        // is asked, and 4 (changed) or 2 (unchanged) is recorded.
        if ((changedFlags and 0b0110) == 0) dirty = dirty or (if (composer.changed(itemScope)) 4 else 2)
        // The index gets the same treatment in bits 4–5: 32 if changed, 16 if unchanged.
        if ((changedFlags and 0b110000) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
        // Пропускаем элемент, если ни scope, ни индекс не изменились
        if ((dirty and 0b10010011) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(1741116734)
        val figure = figures[index]
        composer.startReplaceGroup(1303091849)
        val figureChanged = composer.changed(figure)
        var dispatchAction = composer.rememberedValue()
        if (figureChanged || dispatchAction === Composer.Empty) {
            dispatchAction = ValueDispatchAction(5, figure, selected)
            composer.updateRememberedValue(dispatchAction)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1303092617)
        var counterAction = composer.rememberedValue()
        if (counterAction === Composer.Empty) {
            counterAction = CounterIncrementAction(counter)
            composer.updateRememberedValue(counterAction)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1303093401)
        val handlerChanged = composer.changed(onAction) or composer.changed(figure)
        var figureAction = composer.rememberedValue()
        if (handlerChanged || figureAction === Composer.Empty) {
            figureAction = FigureActionHandler(onAction, figure)
            composer.updateRememberedValue(figureAction)
        }
        composer.endReplaceGroup()
        composer.compose { FigureCard(figure, dispatchAction as () -> Unit, counterAction as () -> Unit, figureAction as (String) -> Unit) }
        composer.endReplaceGroup()
    }

}
