/*
 * Plays one spin on spinProgress, then clears loading and publishes the title at index as the
 * selection.
 */
package app.cards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

suspend fun ItemFlashEffect(
    spinProgress: Animatable<Float, AnimationVector1D>,
    items: List<DateIdea>,
    index: Int,
    loading: MutableState<Boolean>,
    selected: MutableState<String?>,
) {
    // Restarting from 0 means each call plays the full 2500 ms run, and animateTo suspends, so
    // both writes below wait for it.
    spinProgress.snapTo(0f)
    spinProgress.animateTo(1f, tween(2500, easing = LinearOutSlowInEasing))
    loading.value = false
    // Throws for an index outside items, after loading is already false.
    selected.value = items[index].title
}
