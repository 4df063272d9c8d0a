/*
 * Draws a burst driven by one progress value read at each draw: a glow circle, a diamond that
 * turns 220 degrees while shrinking, 36 tailed particles flying out, and an expanding ring after a
 * quarter of the progress. All parts share a centre that rises with progress, and each part
 * reaches zero alpha at progress 1.
 */
package app.quiz

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// Вспышка: круг, ромб и разлетающиеся частицы по прогрессу анимации
class CanvasDrawer(
    val progress: Animatable<Float, AnimationVector1D>,
    val glowColor: Color,
    val diamondColor: Color,
    val accentColor: Color,
    val dotColor: Color
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val fraction = progress.value
        val centerX = scope.size.width / 2.0f
        // The centre starts at 42% of the height and rises 40dp by progress 1, so at 0.5 it is
        // 20dp higher.
        val centerY = scope.size.height * 0.42f - with(scope) { 40.dp.toPx() } * fraction
        // Clamped so progress outside 0..1 cannot give an alpha outside that range.
        val fade = (1.0f - fraction).coerceIn(0.0f, 1.0f)
        scope.drawCircle(glowColor.copy(alpha = 0.28f * fade), (fraction + 0.4f) * with(scope) { 70.dp.toPx() }, Offset(centerX, centerY))

        val rotation = 220.0f * fraction
        val pivot = Offset(centerX, centerY)
        val drawContext = scope.drawContext
        val previousSize = drawContext.size
        // The rotation sits between save and restore, so it turns only the diamond and its dot,
        // not the particles and ring; finally also restores the draw size.
        drawContext.canvas.save()
        val diamondBase = 26f
        try {
            drawContext.transform.rotate(rotation, pivot)
            // The diamond shrinks from 26dp to 55% of that at progress 1, with a half width of 62%
            // of its half height.
            val diamondSize = (1.0f - 0.45f * fraction) * with(scope) { diamondBase.dp.toPx() }
            val path = Path()
            path.moveTo(centerX, centerY - diamondSize)
            val halfWidth = 0.62f * diamondSize
            path.lineTo(centerX + halfWidth, centerY)
            path.lineTo(centerX, centerY + diamondSize)
            path.lineTo(centerX - halfWidth, centerY)
            path.close()
            val fillColor = diamondColor.copy(alpha = fade)
            scope.drawPath(path, fillColor)
            scope.drawPath(path, Color.White.copy(alpha = fade * 0.22f))
            scope.drawCircle(dotColor.copy(alpha = fade * 0.8f), diamondSize * 0.18f, Offset(centerX, centerY))
        } finally {
            drawContext.canvas.restore()
            drawContext.size = previousSize
        }

        // Частицы по спирали с золотым углом
        for (i in 0 until 36) {
            // Distance cycles through three speeds by i mod 3; at progress 1, i=0 gives
            // (150+30)*0.6=108dp and i=1 gives (202.5+30)*0.6=139.5dp.
            val distance = with(scope) { ((i % 3 * 0.35f + 1.0f) * 150.0f * fraction + 30.0f).dp.toPx() } * 0.6f
            val angle = (i * 137.5f * 0.017453292f).toDouble()
            val x = Math.cos(angle).toFloat() * distance + centerX
            val y = Math.sin(angle).toFloat() * distance + centerY - with(scope) { 30.dp.toPx() } * fraction * fraction
            val color = when (i % 4) {
                0 -> diamondColor
                1 -> glowColor
                2 -> accentColor
                else -> dotColor
            }
            val particleAlpha = fade * (if (i % 2 == 0) 1.0f else 0.7f)
            val lineColor = color.copy(alpha = particleAlpha)
            val start = Offset(x, y)
            val cos = Math.cos(angle).toFloat()
            val tail = 9f
            val endX = with(scope) { tail.dp.toPx() } * cos + x
            val sin = Math.sin(angle).toFloat()
            scope.drawLine(lineColor, start, Offset(endX, with(scope) { tail.dp.toPx() } * sin + y), 2.4f)
            scope.drawCircle(color.copy(alpha = particleAlpha * 0.9f), 2.1f, Offset(x, y))
        }

        if (fraction > 0.25f) {
            // Ring progress maps 0.25..1 to 0..1; progress 0.625 gives 0.5, a 71dp radius and
            // alpha 0.4.
            val ringProgress = (fraction - 0.25f) / 0.75f
            val ringColor = glowColor.copy(alpha = (1.0f - ringProgress) * 0.8f)
            val baseRadius = with(scope) { diamondBase.dp.toPx() }
            scope.drawCircle(ringColor, with(scope) { 90.dp.toPx() } * ringProgress + baseRadius, Offset(centerX, centerY), style = Stroke(width = 2.5f))
        }
    }
}
