package androidx.compose.foundation

import L.TextBridge
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Bridges to Modifier.background and Modifier.clickable, whose JVM names are mangled. */
object BackgroundAndClickable {
    /**
     * Modifier.clickable(enabled, onClickLabel, onClick) (clickable-XHw0xAI). Bit 0 of defaults set means enabled
     * takes its default (true); a result of onClick is dropped.
     */
    @JvmStatic
    fun clickable(defaults: Int, onClick: () -> Any?, modifier: Modifier, onClickLabel: String?, enabled: Boolean): Modifier =
        modifier.clickable(enabled = if (defaults and 1 != 0) true else enabled, onClickLabel = onClickLabel) { onClick() }

    /** Modifier.background(color, shape) (background-bw27NRU); the colour boxed or packed. */
    @JvmStatic
    fun background(modifier: Modifier, color: Any?, shape: Shape): Modifier = modifier.background(TextBridge.color(color), shape)

    /** Modifier.background(brush, shape); bit 1 of defaults set means the shape takes its default (RectangleShape). */
    @JvmStatic
    fun background(modifier: Modifier, brush: Brush, shape: Shape?, defaults: Int): Modifier =
        modifier.background(brush, if (defaults and 2 != 0 || shape == null) RectangleShape else shape)
}
