/*
 * Sets a graphics layer's transform and shadow from state on each call: equal X and Y scale from
 * scaleState, a downward shift of density × 2 × elevation, a shadow depth chosen by pressedState,
 * a circular shape, and ambient and spot shadow colors both built from the one packed shadowColor.
 */
package app.chat

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerBlock(
    val shadowColor: Long,
    val scaleState: State<*>,
    val elevationState: State<*>,
    val pressedState: MutableState<*>
) : (Any?) -> Any? {

    override fun invoke(arg1: Any?): Any? {
        val graphicsLayer = arg1 as GraphicsLayerScope
        graphicsLayer.scaleX = (scaleState.value as Number).toFloat()
        graphicsLayer.scaleY = (scaleState.value as Number).toFloat()
        val elevation = (elevationState.value as Number).toFloat()
        // For example, if density is 2.0 and elevation is 3.0, the value is 12.0.
        graphicsLayer.translationY = graphicsLayer.density * 2 * elevation
        // Pressed lowers the shadow elevation to 4; otherwise it is 9.
        graphicsLayer.shadowElevation = if (pressedState.value as Boolean) 4.0f else 9.0f
        graphicsLayer.shape = CircleShape
        graphicsLayer.ambientShadowColor = Color(shadowColor.toULong())
        // Second shadow color at 70% of the base alpha
        graphicsLayer.spotShadowColor = Color(shadowColor.toULong()).copy(alpha = Color(shadowColor.toULong()).alpha * 0.7f)
        return Unit
    }
}
