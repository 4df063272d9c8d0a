package clicks

import androidx.compose.runtime.MutableState

/** A talk-topic card's tap (kind 4): [item] becomes the [selection] and the [dialog] opens. */
class TopicSelectAction(
    private val item: Any?,
    private val selection: MutableState<Any?>,
    private val dialog: MutableState<Boolean>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selection.value = item
        dialog.value = true
    }
}
