package app.callbacks

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.cards.ListLookup
import app.chat.ChatComposables
import app.chat.Tab as ChatTab
import app.quiz.Choice
import app.quiz.GridItemContent
import app.quiz.Tab

/** Callback that writes the incoming value into [state]; [id] selects the variant. */
class FieldValueSetter(
    @JvmField val state: MutableState<Any?>,
    @JvmField val id: Int
) : (Any?) -> Any? {

    /**
     * Every branch casts p1 to the type its variant expects, so a value of another type throws
     * ClassCastException. Ids 0–14 and 17–24 store into state; 15 and 16 only read it.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val s = p1 as String
                state.value = s
            }
            1 -> {
                val s = p1 as String
                state.value = s
            }
            2 -> {
                val s = p1 as String
                state.value = s
            }
            3 -> {
                val b = p1 as Boolean
                state.value = b
            }
            4 -> {
                val t = p1 as Tab
                state.value = t
            }
            5 -> {
                val t = p1 as Tab
                state.value = t
            }
            6 -> {
                val t = p1 as Tab
                state.value = t
            }
            7 -> {
                val t = p1 as Tab
                state.value = t
            }
            8 -> {
                val choice = p1 as Choice
                state.value = choice
            }
            9 -> {
                val s = p1 as String
                state.value = s
            }
            10 -> {
                val s = p1 as String
                // A string longer than 80 characters is dropped, not cut, so state keeps its
                // previous value. For example, 81 characters leaves the field unchanged.
                if (s.length <= 80) state.value = s
            }
            11 -> {
                val s = p1 as String
                state.value = s
            }
            12 -> {
                val s = p1 as String
                state.value = s
            }
            13 -> {
                val s = p1 as String
                // Unlike id 10, this always stores a result, cut to at most 500 characters.
                state.value = s.take(500)
            }
            14 -> {
                val s = p1 as String
                state.value = s
            }
            15 -> {
                val scaleScope = p1 as GraphicsLayerScope
                // Id 15 never writes state and expects it to hold a Boolean: true gives 0.88f and
                // false gives 1.0f, the same value for both calls.
                scaleScope.scaleX = if (state.value as Boolean) 0.88f else 1.0f
                scaleScope.scaleY = if (state.value as Boolean) 0.88f else 1.0f
            }
            16 -> {
                val gridScope = p1 as LazyGridScope
                val gridItems = ChatComposables.gridItems
                val size = gridItems.size
                val lookup = ListLookup(2, gridItems)
                val content = GridItemContent(gridItems, state, 1)
                // The grid count is the current size of gridItems, and each item's content shares
                // this same state.
                gridScope.items(size, null, null, lookup, composableLambdaInstance(699646206, true, content) as @Composable LazyGridItemScope.(Int) -> Unit)
            }
            17 -> {
                val item = p1 as ChatTab
                state.value = item
            }
            18 -> {
                val idx = p1 as Int
                state.value = idx
            }
            19 -> {
                val idx = p1 as Int
                state.value = idx
            }
            20 -> {
                val s = p1 as String
                val limited = s.take(100)
                state.value = limited
            }
            21 -> {
                val s = p1 as String
                val limited = s.take(1000)
                state.value = limited
            }
            22 -> {
                val s = p1 as String
                state.value = s
            }
            23 -> {
                val s = p1 as String
                state.value = s
            }
            24 -> {
                val s = p1 as String
                state.value = s
            }
            else -> {
                // Any id outside 0–24, including negative ones, ends up here: the value is treated
                // as a String and bounded at 1000.
                val text = p1 as String
                val limited = text.take(1000)
                state.value = limited
            }
        }
        // Unit is returned on every path, so callers can cast this to a Unit-returning function
        // type.
        return Unit
    }
}
