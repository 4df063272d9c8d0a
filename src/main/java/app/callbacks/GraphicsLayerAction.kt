package app.callbacks

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Лямбда graphicsLayer: прозрачность, сдвиг или масштаб по значению state в зависимости от kind. */
internal class GraphicsLayerAction(
    private val state: State<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(layer: Any?) {
        layer as GraphicsLayerScope
        when (kind) {
            // state.value must be a Number, else ClassCastException. Maps 0..1 onto 0.25..1; state
            // 0.5 gives 0.625.
            0 -> { layer.alpha = 0.25f + (state.value as Number).toFloat() * 0.75f }
            1 -> { layer.alpha = 0.3f + (state.value as Number).toFloat() * 0.7f }
            2 -> { layer.alpha = 0.3f + (state.value as Number).toFloat() * 0.7f }
            3 -> {
                layer.alpha = 0.35f + (state.value as Number).toFloat() * 0.65f
                // The offset is layer.density * 34 at state 0 and shrinks to 0 at state 1.
                layer.translationY = layer.density * 34 * (1f - (state.value as Number).toFloat())
            }
            4 -> {
                // Kinds 4 and above, unknown ones included, pass the same raw value to both
                // scaleX and scaleY.
                layer.scaleX = (state.value as Number).toFloat()
                layer.scaleY = (state.value as Number).toFloat()
            }
            5 -> {
                layer.scaleX = (state.value as Number).toFloat()
                layer.scaleY = (state.value as Number).toFloat()
            }
            6 -> {
                layer.scaleX = (state.value as Number).toFloat()
                layer.scaleY = (state.value as Number).toFloat()
            }
            else -> {
                layer.scaleX = (state.value as Number).toFloat()
                layer.scaleY = (state.value as Number).toFloat()
            }
        }
    }
}
