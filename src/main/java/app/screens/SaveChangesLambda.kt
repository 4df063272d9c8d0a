package app.screens

import androidx.compose.runtime.MutableState

/** The save button's action: hands the three edited values, as they are now, to [onSave]. */
class SaveChangesLambda(
    private val onSave: (Any?, Any?, Any?) -> Unit,
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val third: MutableState<*>,
) : () -> Unit {
    override fun invoke() = onSave(first.value, second.value, third.value)
}
