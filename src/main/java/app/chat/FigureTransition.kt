package app.chat

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.togetherWith
import tech.evrotia.deep.wire.FigureDto

/** Transition between two shown profiles; [kind] 18 is the dashboard card's. */
class FigureTransition(private val kind: Int) : (AnimatedContentTransitionScope<FigureDto?>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<FigureDto?>): ContentTransform = when (kind) {
        // The next card slides in from the right while the chosen one shrinks away.
        18 -> (slideInHorizontally(tween(360)) { it / 3 } + fadeIn(tween(360))) togetherWith
            (scaleOut(tween(280), targetScale = 0.9f) + fadeOut(tween(280)))
        else -> fadeIn(tween(220)) togetherWith fadeOut(tween(220))
    }
}
