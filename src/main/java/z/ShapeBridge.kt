package z

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Bridge to RoundedCornerShape(size: Dp), whose JVM name is mangled. */
object ShapeBridge {
    @JvmStatic
    fun RoundedCornerShape(size: Float): Shape = androidx.compose.foundation.shape.RoundedCornerShape(size.dp)
}
