package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.quiz.CanvasDrawer
import app.quiz.PulseAnimator

/**
 * The burst over the deck after a like: plays once each time [count] grows; nothing shows while
 * it is 0 or once the animation has run out.
 */
@Composable
fun LikeBurst(count: Int) {
    val progress = remember { Animatable(1f) }
    LaunchedEffect(count) { PulseAnimator(count, progress) }
    val drawer = remember(progress) {
        CanvasDrawer(progress, Color(0xFFC9A227), Color(0xFF14684F), Color(0xFF8C6D1F), Color(0xFFF7F3EA))
    }
    if (count > 0 && progress.value < 1f) {
        Canvas(Modifier.fillMaxSize(), onDraw = drawer)
    }
}
