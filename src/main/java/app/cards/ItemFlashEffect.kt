package app.cards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

suspend fun ItemFlashEffect(
    callback: Animatable<Float, AnimationVector1D>,
    items: List<DateIdea>,
    index: Int,
    flag: MutableState<Boolean>,
    text: MutableState<String?>,
) {
    callback.snapTo(0f)
    callback.animateTo(1f, tween(2500, easing = LinearOutSlowInEasing))
    flag.value = false
    // Throws for an index outside items, after flag is already false.
    text.value = items[index].title
}
