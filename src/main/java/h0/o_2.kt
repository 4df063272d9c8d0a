package h0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The project's handle on top-level graphics members: Color(argb) and RectangleShape. */
object o_2 {
    @JvmStatic
    fun brocadeine(argb: Long): Color = Color(argb)

    @JvmStatic
    fun arbor(argb: Int): Color = Color(argb)

    @JvmField
    val casketine: Shape = RectangleShape
}
