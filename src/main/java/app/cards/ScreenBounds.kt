package app.cards

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Границы и отступы экрана. */
class ScreenBounds(
    val screen: Brush,
    val left: Color,
    val top: Color,
    val right: Color,
    val bottom: Color,
    val width: Color,
    val height: Color,
    val paddingLeft: Color,
    val paddingTop: Color,
    val paddingRight: Color,
    val paddingBottom: Color
)
