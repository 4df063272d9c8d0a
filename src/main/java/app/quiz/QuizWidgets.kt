package app.quiz

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.TintIcon
import app.ui.compose

/** Small widgets of the quiz screens, for code that holds its own composer. */
object QuizWidgets {
    /** [icon] [size] dp wide in [color] (the selected tab's icon). */
    @JvmStatic
    fun GradientIcon(icon: ImageVector, color: Color, size: Float, modifier: Modifier?, composer: Composer, changed: Int) {
        composer.compose { TintIcon(icon, color, (modifier ?: Modifier).size(size.dp)) }
    }
}
