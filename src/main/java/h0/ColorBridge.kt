package h0

import androidx.compose.ui.graphics.Color
import L.TextBridge

/** Bridge to Color.copy(alpha), whose JVM name is mangled, for code that passes colours boxed or packed. */
object ColorBridge {
    @JvmStatic
    fun copy(color: Any?, alpha: Float): Color = TextBridge.color(color).copy(alpha = alpha)
}
