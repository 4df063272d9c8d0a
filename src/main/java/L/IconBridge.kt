package L

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.compose

/**
 * Bridge to material3 Icon(imageVector, contentDescription, modifier, tint), whose JVM name (Icon-ww6aTOc) no caller
 * can name, for code that holds its own composer; the tint may come boxed or packed. A parameter whose bit is set in
 * [defaults] takes Icon's default.
 */
object IconBridge {
    @JvmStatic
    fun Icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer,
        changed: Int, defaults: Int,
    ) {
        composer.compose {
            Icon(
                imageVector, contentDescription, modifier ?: Modifier,
                if (defaults and 8 == 0) TextBridge.color(tint) else LocalContentColor.current,
            )
        }
    }
}
