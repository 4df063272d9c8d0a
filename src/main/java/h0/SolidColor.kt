package h0

import L.TextBridge
import androidx.compose.ui.graphics.SolidColor

/** SolidColor(color) (its constructor's JVM form is synthetic); the colour boxed or packed. */
fun SolidColor(color: Any?): SolidColor = SolidColor(TextBridge.color(color))
