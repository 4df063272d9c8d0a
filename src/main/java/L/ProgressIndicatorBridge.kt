package L

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose

/**
 * Bridge to material3 CircularProgressIndicator(modifier, color, strokeWidth) (CircularProgressIndicator-LxG7B9w), for
 * code that holds its own composer; the colour boxed or packed. Its callers leave trackColor and strokeCap at
 * their defaults (bits 3 and 4 of [defaults]).
 */
object ProgressIndicatorBridge {
    @JvmStatic
    fun CircularProgressIndicator(
        modifier: Modifier, color: Any?, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer,
        changed: Int, defaults: Int,
    ) {
        composer.compose { CircularProgressIndicator(modifier, TextBridge.color(color), strokeWidth.dp) }
    }
}
