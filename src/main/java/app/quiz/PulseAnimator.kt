package app.quiz

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Resets the value to 0, then animates it to 1 over 900 ms.
 */
suspend fun PulseAnimator(count: Int, animatable: Animatable<Float, AnimationVector1D>) {
    // With a count of 0 or less nothing runs, not even the reset.
    if (count <= 0) return
    // Сначала сбрасываем в 0, затем плавно ведём к 1
    animatable.snapTo(0.0f)
    // Each suspending call resumes into the next stage; the last one just finishes.
    animatable.animateTo(1.0f, tween(900))
}
