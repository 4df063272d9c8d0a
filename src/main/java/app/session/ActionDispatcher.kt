/*
 * Implements one callable object whose integer kind selects one of many unrelated one-argument
 * behaviours: canvas drawing routines, AnimatedContent transitions, list keys, pixel offsets, a
 * keyframe setup and a regex replacement. A caller builds an instance with a fixed kind and passes
 * it wherever a one-argument function is expected, and invoke casts the argument to the type that
 * kind needs. Transition kinds build further instances to supply their slide offsets, so kinds 9
 * and 10 serve kind 11, 12 and 13 serve 14, 21 serves 20, 23 and 24 serve 22, and 26 serves 25. No
 * state is kept beyond the kind.
 */
package app.session

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.cards.BudgetItem
import app.cards.MoodItem
import models.AnswerEntry
import screens.ScreenItem
import screens.ScreenStep
import screens.StepSlideOffset
import tech.evrotia.deep.wire.ConvoDto
import tech.evrotia.deep.wire.DailyAnswerDto

/** Merged one-argument lambdas; [kind] selects which one runs. */
class ActionDispatcher(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Each kind expects its own argument type, and a mismatched value throws ClassCastException.
     * Drawing kinds return the unit value, transition kinds a ContentTransform, and the rest a key
     * or a pixel offset.
     */
    override fun invoke(value: Any?): Any? {
        // The when yields the chosen branch's last expression, so drawing branches end in an
        // explicit Unit to give every branch a value.
        return when (kind) {
            0 -> {
                val scope = value as DrawScope
                val width = scope.size.width
                val height = scope.size.height
                val groundColor = Color(0x141D2B26)
                val lineColor = Color(0x2EC9A227)
                val blockColor = Color(0x24C94F6D)
                val groundDp = 84f
                // groundTop is the y where the band starts: on a 1000 px tall canvas at density 2,
                // 84 dp is 168 px, so the band covers y 832 to 1000.
                val groundTop = height - with(scope) { groundDp.dp.toPx() }
                // Band along the bottom edge with a line on its top
                scope.drawRect(
                    color = groundColor, topLeft = Offset(0.0f, groundTop),
                    size = Size(width, with(scope) { groundDp.dp.toPx() })
                )
                val lineStart = Offset(0.0f, groundTop)
                val lineEnd = Offset(width, groundTop)
                // The 2 dp line lies exactly on groundTop, the band's upper edge.
                scope.drawLine(color = lineColor, start = lineStart, end = lineEnd, strokeWidth = with(scope) { 2f.dp.toPx() })
                // Blocks standing on the line: (horizontal fraction, half width in dp)
                val blocks = arrayOf(
                    Pair(0.12f, 13.0f),
                    Pair(0.2f, 9.0f),
                    Pair(0.52f, 16.0f),
                    Pair(0.62f, 10.0f),
                    Pair(0.86f, 12.0f)
                )
                // Each block is centred at its fraction of the width, is two half widths wide and
                // 1.5 half widths tall, and has its bottom on groundTop; at density 2 on a 400 px
                // wide canvas the first block has a half width of 26 px, so it spans x 22 to 74
                // and rises 39 px above the line.
                for (block in listOf(*blocks)) {
                    val fraction = block.first
                    val halfWidth = with(scope) { block.second.dp.toPx() }
                    val blockHeight = 1.5f * halfWidth
                    scope.drawRect(
                        blockColor, Offset(fraction * width - halfWidth, groundTop - blockHeight),
                        Size(halfWidth * 2f, blockHeight), 1.0f, Fill, null, BlendMode.SrcOver
                    )
                }
                Unit
            }
            1 -> {
                val scope = value as DrawScope
                val size = scope.size
                val width = size.width
                val height = size.height
                val strokeColor = Color(0xFF0B4A38)
                val fillColor = Color(0x3DC94F6D)
                // Every stroke width scales with the canvas width, so the figure keeps its
                // proportions at any size; at width 200 the base stroke is 11 px.
                val stroke = width * 0.055f
                val baseY = height * 0.8f
                // The base line runs from 30% to 70% of the width at 80% of the height, with a
                // stroke 1.2 times the base one.
                scope.drawLine(
                    color = strokeColor, start = Offset(0.3f * width, baseY),
                    end = Offset(width * 0.7f, baseY), strokeWidth = stroke * 1.2f, cap = StrokeCap.Round
                )
                // A shorter line, 40% to 60% of the width, sits below the base line at 90% of the
                // height.
                val lowerY = height * 0.9f
                scope.drawLine(
                    color = strokeColor, start = Offset(0.4f * width, lowerY),
                    end = Offset(0.6f * width, lowerY), strokeWidth = stroke, cap = StrokeCap.Round
                )
                val path = Path()
                val centerX = width * 0.5f
                val topY = height * 0.1f
                path.moveTo(centerX, topY)
                val emptyPath = Path()
                emptyPath.close()
                path.addPath(emptyPath, Offset.Zero)
                val rightX = width * 0.78f
                val shoulderY = height * 0.36f
                // The outline goes top centre, right shoulder, bottom point on baseY, left
                // shoulder, and close joins it back to the top, giving a four-sided shape.
                path.lineTo(rightX, shoulderY)
                path.lineTo(centerX, baseY)
                val leftX = width * 0.22f
                path.lineTo(leftX, shoulderY)
                path.close()
                // The fill is drawn before the stroke so the outline lies on top of the
                // translucent fill.
                scope.drawPath(path = path, color = fillColor)
                scope.drawPath(path = path, color = strokeColor, style = Stroke(width = stroke, cap = StrokeCap.Round))
                // The shoulder line spans the full width of the shape at its widest row, with a
                // stroke 0.7 times the base one.
                scope.drawLine(
                    color = strokeColor, start = Offset(leftX, shoulderY),
                    end = Offset(rightX, shoulderY), strokeWidth = stroke * 0.7f, cap = StrokeCap.Round
                )
                val leftFacet = Offset(width * 0.36f, shoulderY)
                val bottomPoint = Offset(centerX, baseY)
                val thinStroke = stroke * 0.5f
                // Two half-width strokes join the inner shoulder points at 36% and 64% of the
                // width to the bottom point.
                scope.drawLine(color = strokeColor, start = leftFacet, end = bottomPoint, strokeWidth = thinStroke, cap = StrokeCap.Round)
                scope.drawLine(
                    color = strokeColor, start = Offset(0.64f * width, shoulderY),
                    end = Offset(centerX, baseY), strokeWidth = thinStroke, cap = StrokeCap.Round
                )
                // Diagonal stroke across the whole figure
                scope.drawLine(
                    color = Color(0x8C0B4A38), start = Offset(width * 0.1f, lowerY),
                    end = Offset(width * 0.9f, topY), strokeWidth = width * 0.045f, cap = StrokeCap.Round
                )
                Unit
            }
            2 -> {
                // Replaces a numeric code with its character, else keeps the matched text
                val match = value as MatchResult
                // groupValues[1] needs the regex to have at least one capture group; an empty or
                // non-numeric group gives null. For example, a first group of 65 yields the string
                // A, and toChar keeps only the low 16 bits of larger codes.
                val code = match.groupValues[1].toIntOrNull()
                code?.toChar()?.toString() ?: match.value
            }
            3 -> {
                val scope = value as DrawScope
                val width = scope.size.width
                val height = scope.size.height
                val beamColor = Color(0xFF3E8A6E)
                // Two faint diagonal beams
                for (index in 0 until 2) {
                    val startY = (index * 0.34f + 0.08f) * height
                    val alpha = if (index == 0) 0.1f else 0.06f
                    // Beam 0 starts at 8% of the height and beam 1 at 42%, and each rises by 22%
                    // of the height while running from 10% left of the canvas to 10% right of it,
                    // so both overrun the edges; their widths come to 22.4 dp and 33.6 dp.
                    scope.drawLine(
                        color = beamColor.copy(alpha = alpha), start = Offset(-width * 0.1f, startY),
                        end = Offset(1.1f * width, startY - 0.22f * height),
                        strokeWidth = with(scope) { (if (index == 0) 64.0f else 96.0f).dp.toPx() } * 0.35f, cap = StrokeCap.Round
                    )
                }
                // Small dots at fixed relative positions
                val dots = arrayOf(
                    Pair(0.12f, 0.16f),
                    Pair(0.82f, 0.1f),
                    Pair(0.9f, 0.62f),
                    Pair(0.07f, 0.58f),
                    Pair(0.22f, 0.88f),
                    Pair(0.68f, 0.92f),
                    Pair(0.5f, 0.06f),
                    Pair(0.95f, 0.3f)
                )
                listOf(*dots).forEachIndexed { index, dot ->
                    val x = dot.first
                    val y = dot.second
                    // Indexes 0, 3 and 6 get the stronger alpha and the other five the weaker one;
                    // every dot has the same 1.6 dp radius.
                    val alpha = if (index % 3 == 0) 0.3f else 0.16f
                    scope.drawCircle(
                        color = Color(0xFFC9A227).copy(alpha = alpha), radius = with(scope) { 1.6f.dp.toPx() },
                        center = Offset(x * width, y * height)
                    )
                }
                Unit
            }
            4 -> {
                val scope = value as DrawScope
                val black = Color.Black
                val topColors = arrayOf(
                    black.copy(alpha = 0.4f),
                    black.copy(alpha = 0.0f)
                )
                // The top gradient fades from 40% black at y 0 to transparent at half the height
                // and fills a rounded rectangle covering the top half.
                val topBrush = Brush.verticalGradient(
                    listOf(*topColors), 0.0f, scope.size.height * 0.5f
                )
                val cornerDp = 16f
                val topCorner = with(scope) { cornerDp.dp.toPx() }
                val topRadius = CornerRadius(topCorner, topCorner)
                scope.drawRoundRect(
                    brush = topBrush,
                    size = Size(scope.size.width, scope.size.height * 0.5f), cornerRadius = topRadius
                )
                val bottomColors = arrayOf(
                    Color.Transparent,
                    Color(0x2E241804)
                )
                // The bottom gradient starts transparent at 60% of the height and reaches its tint
                // at the bottom edge, matching the rectangle drawn below; the band between 50% and
                // 60% gets no overlay.
                val bottomBrush = Brush.verticalGradient(
                    listOf(*bottomColors), scope.size.height * 0.6f,
                    scope.size.height
                )
                val bottomOffset = Offset(0.0f, scope.size.height * 0.6f)
                val bottomCorner = with(scope) { cornerDp.dp.toPx() }
                val bottomRadius = CornerRadius(bottomCorner, bottomCorner)
                scope.drawRoundRect(
                    brush = bottomBrush, topLeft = bottomOffset,
                    size = Size(scope.size.width, scope.size.height * 0.4f), cornerRadius = bottomRadius
                )
                Unit
            }
            // trim gives the String the callers receive.
            5 -> (value as String).trim()
            6 -> {
                val scope = value as AnimatedContentTransitionScope<*>
                // Direction depends on whether the step moves back or forward
                val backward = (scope.initialState as ScreenStep).ordinal >= (scope.targetState as ScreenStep).ordinal
                val enterSpec = tween<IntOffset>(330)
                // backward is also true when both steps have the same ordinal; StepSlideOffset
                // receives it with 0 for the entering side and 1 for the exiting side.
                val enterSlide = StepSlideOffset(backward, 0)
                // The slides run longer than their fades: 330 ms against 260 ms on entry and 280
                // ms against 220 ms on exit.
                val enter = slideInHorizontally(enterSpec, enterSlide)
                    .plus(fadeIn(tween(260)))
                val exitSpec = tween<IntOffset>(280)
                val exitSlide = StepSlideOffset(backward, 1)
                val exit = slideOutHorizontally(exitSpec, exitSlide)
                    .plus(fadeOut(tween(220)))
                ContentTransform(enter, exit)
            }
            7 -> {
                val scope = value as DrawScope
                val color = Color(0xFFC9A227).copy(alpha = 0.75f)
                val insetDp = 18f
                val inset = with(scope) { insetDp.dp.toPx() }
                // lineY is in dp: the line sits 1.5 dp below the top and keeps an 18 dp inset on
                // each side; at density 2 on a 300 px wide canvas it spans x 36 to 264 at y 3.
                val lineY = 1.5f
                scope.drawLine(
                    color = color, start = Offset(inset, with(scope) { lineY.dp.toPx() }),
                    end = Offset(scope.size.width - with(scope) { insetDp.dp.toPx() }, with(scope) { lineY.dp.toPx() }),
                    strokeWidth = with(scope) { 2f.dp.toPx() }
                )
                Unit
            }
            8 -> (value as ScreenItem).key
            // Integer division truncates, so a full width of 1080 gives an entry offset of 360.
            9 -> (value as Int) / 3
            // Unary minus applies before the division, so 1080 gives -270.
            10 -> -(value as Int) / 4
            11 -> {
                value as AnimatedContentTransitionScope<*>
                val enterSpec = tween<IntOffset>(300)
                // Kind 11 enters from a third of the width to the right and leaves by a quarter to
                // the left; each lambda casts the result back to Int because the slide functions
                // require one.
                val enterSlide = ActionDispatcher(9)
                val enter = slideInHorizontally(enterSpec) { enterSlide(it) as Int }
                    .plus(fadeIn(tween(260)))
                val exitSpec = tween<IntOffset>(220)
                val exitSlide = ActionDispatcher(10)
                val exit = slideOutHorizontally(exitSpec) { exitSlide(it) as Int }
                    .plus(fadeOut(tween(180)))
                ContentTransform(enter, exit)
            }
            // A height of 960 gives 160 here and -120 for kind 13, so kind 14 enters from below
            // and leaves upward.
            12 -> (value as Int) / 6
            13 -> -(value as Int) / 8
            14 -> {
                value as AnimatedContentTransitionScope<*>
                val enterSpec = tween<IntOffset>(320)
                // A new dispatcher is built on each call of this offset lambda.
                val enter = slideInVertically(enterSpec) { ActionDispatcher(12)(it) as Int }
                    .plus(fadeIn(tween(260)))
                val exitSpec = tween<IntOffset>(200)
                val exitSlide = ActionDispatcher(13)
                val exit = slideOutVertically(exitSpec) { exitSlide(it) as Int }
                    .plus(fadeOut(tween(160)))
                ContentTransform(enter, exit)
            }
            15 -> {
                value as AnimatedContentTransitionScope<*>
                // Kind 15 has no slide: content scales up from 94% on entry and down to 96% on
                // exit, with the scales using their default animation.
                val enter = fadeIn(tween(260))
                    .plus(scaleIn(initialScale = 0.94f))
                val exit = fadeOut(tween(180))
                    .plus(scaleOut(targetScale = 0.96f))
                ContentTransform(enter, exit)
            }
            16 -> {
                val config = value as KeyframesSpec.KeyframesSpecConfig<Float>
                // Over 2000 ms the value drops to -10 at 800 ms, eases back to -5 at 1200 ms and
                // returns to 0 at the end.
                config.durationMillis = 2000
                with(config) {
                    0.0f at 0
                    -10.0f at 800
                    -5.0f at 1200
                    0.0f at 2000
                }
                Unit
            }
            // This branch and kinds 18, 19, 27 and 28 each return a single field of the given
            // object and throw if another type is passed.
            17 -> (value as ConvoDto).partnerId
            18 -> (value as BudgetItem).id
            19 -> (value as MoodItem).id
            20 -> {
                value as AnimatedContentTransitionScope<*>
                val enterSpec = tween<IntOffset>(90)
                // Kind 20 is a quick transition that slides in from a third of the height below
                // over 90 ms, fades in over 80 ms, and exits by fading alone over 60 ms.
                val enter = slideInVertically(enterSpec) { ActionDispatcher(21)(it) as Int }
                    .plus(fadeIn(tween(80)))
                val exit = fadeOut(tween(60))
                ContentTransform(enter, exit)
            }
            21 -> (value as Int) / 3
            22 -> {
                value as AnimatedContentTransitionScope<*>
                val enterSpec = tween<IntOffset>(300)
                val enterSlide = ActionDispatcher(23)
                // Kind 22 uses kind 11's timings with shallower slides: a width of 1000 enters
                // from 250 and exits to -200.
                val enter = slideInHorizontally(enterSpec) { enterSlide(it) as Int }
                    .plus(fadeIn(tween(260)))
                val exitSpec = tween<IntOffset>(220)
                val exitSlide = ActionDispatcher(24)
                val exit = slideOutHorizontally(exitSpec) { exitSlide(it) as Int }
                    .plus(fadeOut(tween(180)))
                ContentTransform(enter, exit)
            }
            23 -> (value as Int) / 4
            24 -> -(value as Int) / 5
            25 -> {
                value as AnimatedContentTransitionScope<*>
                val enterSpec = tween<IntOffset>(300)
                // Kind 25 slides in from a sixth of the height below through kind 26 and exits by
                // fading only.
                val enter = slideInVertically(enterSpec) { ActionDispatcher(26)(it) as Int }
                    .plus(fadeIn(tween(280)))
                val exit = fadeOut(tween(180))
                ContentTransform(enter, exit)
            }
            26 -> (value as Int) / 6
            27 -> (value as DailyAnswerDto).userId
            28 -> (value as AnswerEntry).id
            else -> {
                // Unknown kinds still demand an Int argument, which is cast and dropped, and
                // always return 30 whatever its value.
                value as Int
                30
            }
        }
    }
}
