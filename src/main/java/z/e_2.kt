package z

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Bridge to RoundedCornerShape(size: Dp), whose JVM name is mangled. */
object e_2 {
    @JvmStatic
    fun RoundedCornerShape(size: Float): Shape = androidx.compose.foundation.shape.RoundedCornerShape(size.dp)
}
