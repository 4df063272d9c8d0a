package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.compose
import app.ui2.ThumbnailImage

/** Round profile photos, for code that holds its own composer. */
object Avatars {
    /** [name]'s photo at [url] in a circle [size] dp wide, or the name's first letter while there is no photo. */
    @JvmStatic
    fun Avatar(url: String?, name: String?, size: Float, composer: Composer, changed: Int) {
        composer.compose { Circle(url, name, size) }
    }

    /** The same circle, for composable callers. */
    @Composable
    fun Circle(url: String?, name: String?, size: Float) {
        Box(
            Modifier.size(size.dp).clip(CircleShape).background(AppColors.accent.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center,
        ) {
            if (url.isNullOrBlank()) Text(name.orEmpty().take(1), color = AppColors.accent, fontSize = (size / 2.5f).sp)
            else ThumbnailImage(url, name, Modifier.fillMaxSize().testTag(url))
        }
    }
}
