package z

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Bridges to the rounded shapes: CircleShape, and RoundedCornerShape(size: Dp), whose JVM name is mangled. */
object e_2 {
    @JvmField
    val casketine: Shape = CircleShape

    @JvmStatic
    fun casketine(size: Float): Shape = RoundedCornerShape(size.dp)
}
