package h0

import androidx.compose.ui.graphics.Color
import L.Z_2

/** Bridge to Color.copy(alpha), whose JVM name is mangled, for code that passes colours boxed or packed. */
object s_2 {
    @JvmStatic
    fun copy(color: Any?, alpha: Float): Color = Z_2.color(color).copy(alpha = alpha)

    /** A colour given boxed or packed, as a Color (the box of Color). */
    operator fun invoke(value: Any?): Color = Z_2.color(value)
}
