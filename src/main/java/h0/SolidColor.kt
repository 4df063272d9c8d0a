package h0

import L.Z_2
import androidx.compose.ui.graphics.SolidColor

/** SolidColor(color) (its constructor's JVM form is synthetic); the colour boxed or packed. */
fun SolidColor(color: Any?): SolidColor = SolidColor(Z_2.color(color))
