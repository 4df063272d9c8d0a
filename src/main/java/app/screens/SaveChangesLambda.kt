package app.screens

import androidx.compose.runtime.State

/** "Сохранить изменения": hands the three edited values to the save callback. */
class SaveChangesLambda(
    private val onSave: (Any?, Any?, Any?) -> Any?,
    private val first: State<*>,
    private val second: State<*>,
    private val third: State<*>,
) : () -> Unit {
    override fun invoke() {
        onSave(first.value, second.value, third.value)
    }
}
