package app.callbacks

import O.f0_2
import app.cards.ListLookup
import app.chat.ChatComposables
import app.chat.ChatItem
import app.photo.SurveyScreensKt
import app.quiz.Choice
import app.quiz.GridItemContent
import app.quiz.Tab
import app.text.TextLimiter

/** Callback that writes the incoming value into [state]; [id] selects the variant. */
class FieldValueSetter(
    @JvmField val state: f0_2<Any?>,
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
                val pattern = Screens.pattern
                state.value = s
            }
            1 -> {
                val s = p1 as String
                val pattern = Screens.pattern
                state.value = s
            }
            2 -> {
                val s = p1 as String
                val pattern = Screens.pattern
                state.value = s
            }
            3 -> {
                val b = p1 as Boolean
                val pattern = Screens.pattern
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
                // Unlike id 10, this always stores a result, passed through TextLimiter with a
                // bound of 500.
                state.value = TextLimiter.limit(500, s)
            }
            14 -> {
                val s = p1 as String
                state.value = s
            }
            15 -> {
                val scaleScope = p1 as h0.N_2
                // Id 15 never writes state and expects it to hold a Boolean: true gives 0.88f and
                // false gives 1.0f, the same value for both calls.
                scaleScope.forge(if (state.value as Boolean) 0.88f else 1.0f)
                scaleScope.twill(if (state.value as Boolean) 0.88f else 1.0f)
            }
            16 -> {
                val gridScope = p1 as u.h_2
                val gridItems = ChatComposables.gridItems
                val size = gridItems.size
                val lookup = ListLookup(2, gridItems)
                val content = GridItemContent(gridItems, state, 1)
                // The grid count is the current size of gridItems, and each item's content shares
                // this same state.
                gridScope.grace(size, null, lookup, W.a_2(699646206, content, true))
            }
            17 -> {
                val item = p1 as ChatItem
                val items = ChatComposables.items
                state.value = item
            }
            18 -> {
                val idx = p1 as Int
                val items = ChatComposables.items
                state.value = idx
            }
            19 -> {
                val idx = p1 as Int
                val items = ChatComposables.items
                state.value = idx
            }
            20 -> {
                val s = p1 as String
                val limited = TextLimiter.limit(100, s)
                val items = ChatComposables.items
                state.value = limited
            }
            21 -> {
                val s = p1 as String
                val limited = TextLimiter.limit(1000, s)
                val items = ChatComposables.items
                state.value = limited
            }
            22 -> {
                val s = p1 as String
                val items = SurveyScreensKt.items
                state.value = s
            }
            23 -> {
                val s = p1 as String
                val items = SurveyScreensKt.items
                state.value = s
            }
            24 -> {
                val s = p1 as String
                val items = SurveyScreensKt.items
                state.value = s
            }
            else -> {
                // Any id outside 0–24, including negative ones, ends up here: the value is treated
                // as a String and bounded at 1000.
                val text = p1 as String
                val limited = TextLimiter.limit(1000, text)
                val items = SurveyScreensKt.items
                state.value = limited
            }
        }
        // Unit is returned on every path, so callers can cast this to a Unit-returning function
        // type.
        return Unit
    }
}
