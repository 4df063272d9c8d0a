package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Bridges to the size modifiers, whose JVM names are mangled. */
object SizeBridge {
    /**
     * Modifier.widthIn(min, max) (widthIn-VpY3zN4; size-VpY3zN4 has the same JVM shape, but its one caller, the
     * new-message banner row, asks for a width range, 285 to 355).
     */
    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)

    /** Modifier.size(size) (size-3ABfNKs). */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.fillMaxWidth() (the private FillWholeMaxWidth). */
    @JvmField
    val FillWholeMaxWidth: Modifier = Modifier.fillMaxWidth()

    /** Modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Modifier.fillMaxHeight(fraction). */
    @JvmStatic
    fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** Modifier.height(height) (height-3ABfNKs). */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** Modifier.heightIn(min, max) (heightIn-VpY3zN4); bit 0 / 1 of defaults set leaves min / max unbounded. */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier = modifier.heightIn(
        if (defaults and 1 != 0) Dp.Unspecified else min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp,
    )
}
