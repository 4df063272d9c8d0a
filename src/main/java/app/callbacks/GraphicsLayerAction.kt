package app.callbacks

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Лямбда graphicsLayer: прозрачность, сдвиг или масштаб по значению state в зависимости от index. */
internal class GraphicsLayerAction(
    private val state: State<*>,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as GraphicsLayerScope
        when (index) {
            // state.value must be a Number, else ClassCastException. Maps 0..1 onto 0.25..1; state
            // 0.5 gives 0.625.
            0 -> { p1.alpha = 0.25f + (state.value as Number).toFloat() * 0.75f }
            1 -> { p1.alpha = 0.3f + (state.value as Number).toFloat() * 0.7f }
            2 -> { p1.alpha = 0.3f + (state.value as Number).toFloat() * 0.7f }
            3 -> {
                p1.alpha = 0.35f + (state.value as Number).toFloat() * 0.65f
                // The offset is p1.density * 34 at state 0 and shrinks to 0 at state 1.
                p1.translationY = p1.density * 34 * (1f - (state.value as Number).toFloat())
            }
            4 -> {
                // Indices 4 and above, unknown ones included, pass the same raw value to both
                // scaleX and scaleY.
                p1.scaleX = (state.value as Number).toFloat()
                p1.scaleY = (state.value as Number).toFloat()
            }
            5 -> {
                p1.scaleX = (state.value as Number).toFloat()
                p1.scaleY = (state.value as Number).toFloat()
            }
            6 -> {
                p1.scaleX = (state.value as Number).toFloat()
                p1.scaleY = (state.value as Number).toFloat()
            }
            else -> {
                p1.scaleX = (state.value as Number).toFloat()
                p1.scaleY = (state.value as Number).toFloat()
            }
        }
    }
}
