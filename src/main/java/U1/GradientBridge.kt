package U1

import L.TextBridge
import androidx.compose.ui.graphics.Brush

/**
 * Bridge to Brush.verticalGradient(colors, startY, endY) (verticalGradient-8A-3gB4), for colours boxed or packed; bit 1
 * / 2 of [defaults] set gives the default start (0) / end (infinity), bit 3 the default tile mode (Clamp).
 */
object GradientBridge {
    @JvmStatic
    fun verticalGradient(colors: List<*>, startY: Float, endY: Float, defaults: Int): Brush = Brush.verticalGradient(
        colors.map { TextBridge.color(it) }, if (defaults and 2 != 0) 0f else startY,
        if (defaults and 4 != 0) Float.POSITIVE_INFINITY else endY,
    )
}
