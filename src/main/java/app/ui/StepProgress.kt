/*
 * Draws a two-box progress bar: a faint full-width track, and an accent fill whose width is the
 * given fraction of the track.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.Accent

/** A thin progress bar of a step-by-step tool; [progress] runs from 0 to 1. */
@Composable
fun StepProgress(progress: Float) {
    // The clip on the track also trims the inner fill, so both get 3dp rounded ends.
    Box(Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)).background(Color(0x1A1D2B26))) {
        // Out-of-range values are clamped. For example, -0.2 draws no fill, 1.5 fills the whole
        // bar, and 0.5 fills half of it.
        Box(Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).fillMaxHeight().background(Accent))
    }
}
