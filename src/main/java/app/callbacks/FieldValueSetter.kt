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

/** Callback that writes the incoming value into [state]; [kind] selects the variant. */
class FieldValueSetter(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Every branch casts value to the type its variant expects, so a value of another type throws
     * ClassCastException. Kinds 0–14 and 17–24 store into state; 15 and 16 only read it.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                state.value = value as String
            }
            1 -> {
                state.value = value as String
            }
            2 -> {
                state.value = value as String
            }
            3 -> {
                state.value = value as Boolean
            }
            4 -> {
                state.value = value as Tab
            }
            5 -> {
                state.value = value as Tab
            }
            6 -> {
                state.value = value as Tab
            }
            7 -> {
                state.value = value as Tab
            }
            8 -> {
                state.value = value as Choice
            }
            9 -> {
                state.value = value as String
            }
            10 -> {
                val s = value as String
                // A string longer than 80 characters is dropped, not cut, so state keeps its
                // previous value. For example, 81 characters leaves the field unchanged.
                if (s.length <= 80) state.value = s
            }
            11 -> {
                state.value = value as String
            }
            12 -> {
                state.value = value as String
            }
            13 -> {
                val s = value as String
                // Unlike kind 10, this always stores a result, cut to at most 500 characters.
                state.value = s.take(500)
            }
            14 -> {
                state.value = value as String
            }
            15 -> {
                val scaleScope = value as GraphicsLayerScope
                // Kind 15 never writes state and expects it to hold a Boolean: true gives 0.88f and
                // false gives 1.0f, the same value for both calls.
                scaleScope.scaleX = if (state.value as Boolean) 0.88f else 1.0f
                scaleScope.scaleY = if (state.value as Boolean) 0.88f else 1.0f
            }
            16 -> {
                val gridScope = value as LazyGridScope
                val gridItems = ChatComposables.gridItems
                val size = gridItems.size
                val lookup = ListLookup(2, gridItems)
                val content = GridItemContent(gridItems, state, 1)
                // The grid count is the current size of gridItems, and each item's content shares
                // this same state.
                gridScope.items(size, null, null, lookup, composableLambdaInstance(699646206, true, content) as @Composable LazyGridItemScope.(Int) -> Unit)
            }
            17 -> {
                state.value = value as ChatTab
            }
            18 -> {
                state.value = value as Int
            }
            19 -> {
                state.value = value as Int
            }
            20 -> {
                state.value = (value as String).take(100)
            }
            21 -> {
                state.value = (value as String).take(1000)
            }
            22 -> {
                state.value = value as String
            }
            23 -> {
                state.value = value as String
            }
            24 -> {
                state.value = value as String
            }
            else -> {
                // Any kind outside 0–24, including negative ones, ends up here: the value is treated
                // as a String and bounded at 1000.
                state.value = (value as String).take(1000)
            }
        }
        // Unit is returned on every path, so callers can cast this to a Unit-returning function
        // type.
        return Unit
    }
}
