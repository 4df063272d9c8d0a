package L

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.ui.compose

/**
 * Bridge to material3 Text(text, ...), whose JVM name (Text--4IGK_g) no caller can name, for code that
 * holds its own composer (parameters of value-class types are taken as Any?, so the name stays plain). Colours
 * and text units may come boxed or as their packed Long values; a
 * parameter whose bit is set in [defaults] takes Text's default.
 */
object TextBridge {
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: Any?,
        lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        composer.compose {
            Text(
                text, modifier ?: Modifier, if (given(2)) color(color) else Color.Unspecified,
                if (given(3)) unit(fontSize) else TextUnit.Unspecified, fontStyle as FontStyle?, fontWeight, fontFamily,
                if (given(7)) unit(letterSpacing) else TextUnit.Unspecified, textDecoration, textAlign as TextAlign?,
                if (given(10)) unit(lineHeight) else TextUnit.Unspecified,
                if (given(11)) overflow(overflow) else TextOverflow.Clip,
                if (given(12)) softWrap else true, if (given(13)) maxLines else Int.MAX_VALUE,
                if (given(14)) minLines else 1, onTextLayout, if (given(16) && style != null) style else LocalTextStyle.current,
            )
        }
    }

    private fun overflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    /** A colour given as a Color or as its packed value. */
    @JvmStatic
    fun color(value: Any?): Color = when (value) {
        is Color -> value
        is Long -> Color(value.toULong())
        else -> Color.Unspecified
    }

    /** A text unit given as a TextUnit or as its packed value (unit type in the high word, the number's bits below). */
    @JvmStatic
    fun unit(value: Any?): TextUnit = when (value) {
        is TextUnit -> value
        is Long -> when (value and 0xFF00000000L) {
            0x100000000L -> Float.fromBits(value.toInt()).sp
            0x200000000L -> Float.fromBits(value.toInt()).em
            else -> TextUnit.Unspecified
        }
        else -> TextUnit.Unspecified
    }
}
