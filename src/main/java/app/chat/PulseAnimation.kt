/*
 * Replays a one-second linear animation. Unless count is zero or negative, the animatable jumps to
 * 0 and animates to 1, suspending until done.
 */
package app.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

class PulseAnimation(
    private val count: Int,
    private val animatable: Animatable<Float, AnimationVector1D>
) {
    suspend fun run() {
        if (count <= 0) {
            return
        }
        animatable.snapTo(0.0f)
        animatable.animateTo(
            1.0f,
            tween(durationMillis = 1000, easing = LinearEasing)
        )
    }
}
