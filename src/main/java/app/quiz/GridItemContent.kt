/*
 * Draws one cell of a lazy grid over a list of Choice options: the label is tinted with the
 * primary colour when state holds that very choice, and a tap writes the choice into state. All
 * cells share one state, so the grid shows a single selection.
 */
package app.quiz

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.compose

/** Grid cell of a chooser: shows the option at the index; a tap stores it in [state]. */
class GridItemContent(
    private val items: List<Choice>,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        // The grid must be sized to items: an index outside it throws.
        val choice = items[index]
        composer.compose {
            Text(
                choice.label,
                color = if (state.value == choice) AppColors.primary else AppColors.textPrimary,
                modifier = Modifier.clickable { state.value = choice }.padding(12.dp),
            )
        }
    }
}
