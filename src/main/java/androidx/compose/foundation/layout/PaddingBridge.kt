package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Bridges to Modifier.padding, whose JVM names are mangled. */
object PaddingBridge {
    /** Modifier.padding(all) (padding-3ABfNKs). */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Modifier.padding(horizontal, vertical) (padding-VpY3zN4); bit 0 / 1 of defaults set leaves horizontal / vertical 0. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier = modifier.padding(
        horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp, vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
    )

    /** Modifier.padding(horizontal, vertical) (padding-VpY3zN4). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** Modifier.padding(start, top, end, bottom) (padding-qDBjuR0). */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** Modifier.padding(start, top, end, bottom) (padding-qDBjuR0); a side whose bit (0 start .. 3 bottom) is set in defaults stays 0. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier {
        fun side(value: Float, bit: Int) = if (defaults and (1 shl bit) != 0) 0.dp else value.dp
        return modifier.padding(side(start, 0), side(top, 1), side(end, 2), side(bottom, 3))
    }
}
