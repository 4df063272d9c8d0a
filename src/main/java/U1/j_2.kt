package U1

import L.Z_2
import androidx.compose.ui.graphics.Brush

/**
 * Bridge to Brush.verticalGradient(colors, startY, endY) (verticalGradient-8A-3gB4), for colours boxed or packed; bit 1
 * / 2 of [defaults] set gives the default start (0) / end (infinity), bit 3 the default tile mode (Clamp).
 */
object j_2 {
    @JvmStatic
    fun verticalGradient(colors: List<*>, startY: Float, endY: Float, defaults: Int): Brush = Brush.verticalGradient(
        colors.map { Z_2.color(it) }, if (defaults and 2 != 0) 0f else startY,
        if (defaults and 4 != 0) Float.POSITIVE_INFINITY else endY,
    )
}
