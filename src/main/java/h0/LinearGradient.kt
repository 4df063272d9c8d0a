package h0

import L.TextBridge
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode

/**
 * Brush.linearGradient(colors, start, end, tileMode) (the LinearGradient constructor is internal); the offsets come
 * packed (x in the high word, y in the low word), the tile mode as its number.
 */
fun LinearGradient(colors: List<*>, start: Long, end: Long, tileMode: Int): Brush = Brush.linearGradient(
    colors.map { TextBridge.color(it) }, offset(start), offset(end),
    when (tileMode) {
        1 -> TileMode.Repeated
        2 -> TileMode.Mirror
        3 -> TileMode.Decal
        else -> TileMode.Clamp
    },
)

private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
