package app.callbacks

import androidx.compose.runtime.MutableState

import app.cards.BudgetItem
import app.cards.MoodItem

import app.chat.Tab

/** Обновляет выбранное значение и сбрасывает или задаёт вкладку в зависимости от kind. */
internal class StateUpdater(
    private val kind: Int,
    private val primary: MutableState<Any?>,
    private val secondary: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Each branch casts value to the type its kind expects; a wrong type throws
        // ClassCastException before anything is written.
        when (kind) {
            0 -> {
                primary.value = value as Boolean
                // Kinds 0 to 2 always clear secondary after setting primary.
                secondary.value = null
            }
            1 -> {
                primary.value = value as BudgetItem
                secondary.value = null
            }
            2 -> {
                primary.value = value as MoodItem
                secondary.value = null
            }
            3 -> {
                primary.value = value as Tab
                // Switching to MESSAGES keeps secondary; any other tab clears it.
                if (value != Tab.MESSAGES) {
                    secondary.value = null
                }
            }
            4 -> {
                // Kinds 4 and above, unknown ones included, store an Int and always set
                // secondary to Tab.MESSAGES.
                primary.value = value as Int
                secondary.value = Tab.MESSAGES
            }
            5 -> {
                primary.value = value as Int
                secondary.value = Tab.MESSAGES
            }
            6 -> {
                primary.value = value as Int
                secondary.value = Tab.MESSAGES
            }
            else -> {
                primary.value = value as Int
                secondary.value = Tab.MESSAGES
            }
        }
    }
}
