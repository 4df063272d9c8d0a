package M0

import L.TextBridge
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Bridges to Modifier.shadow and Modifier.border, whose JVM names are mangled (colours boxed or packed), and to the
 * range clamps of the same merged class.
 */
object ShadowAndBorder {
    /**
     * Modifier.shadow(elevation, shape, clip, ambientColor, spotColor) (shadow-s4CzXII); a parameter whose bit is set
     * in [defaults] takes its default (clip: elevation above 0).
     */
    @JvmStatic
    fun shadow(modifier: Modifier, elevation: Float, shape: Shape, ambientColor: Any?, spotColor: Any?, defaults: Int): Modifier =
        modifier.shadow(
            elevation.dp, shape, elevation > 0f,
            if (defaults and 8 != 0) DefaultShadowColor else TextBridge.color(ambientColor),
            if (defaults and 16 != 0) DefaultShadowColor else TextBridge.color(spotColor),
        )

    /** Modifier.border(width, color, shape) (border-xT4_qwU). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Any?, shape: Shape): Modifier =
        modifier.border(width.dp, TextBridge.color(color), shape)

    /** Modifier.border(width, brush, shape) (border-ziNgDLE). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = modifier.border(width.dp, brush, shape)

    /** Float.coerceIn(min, max). */
    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** Float.coerceAtLeast(min). */
    @JvmStatic
    fun coerceAtLeast(value: Float, min: Float): Float = value.coerceAtLeast(min)
}
