package app.session

import animation.AnimationSpecs
import animation.KeyframesConfig
import brushes.BrushFactory
import core.UnitValue
import core.ValuePair
import corners.CornerRadii
import drawing.DrawContext
import drawing.FillStyle
import drawing.StrokeStyle
import functions.Action1
import geometry.OffsetMath
import geometry.SizeMath
import graphics.ColorFactory
import graphics.ColorValue
import lambdas.KeyedLambda
import models.AnswerEntry
import models.CardEntry
import models.ChatEntry
import packing.OffsetPacking
import packing.SizePacking
import screens.ScreenItem
import screens.ScreenStep
import screens.StepSlideOffset
import stdlib.IndexedValues
import stdlib.StdOps
import tech.evrotia.deep.wire.ConvoDto
import tech.evrotia.deep.wire.TableAnswerDto
import text.NumberParsing
import text.RegexMatch
import text.TextTrim
import transitions.ContentScope
import transitions.EnterBuilder
import transitions.ExitBuilder
import transitions.SlideSpec
import transitions.TransitionConfig
import transitions.TransitionPair
import transitions.Transitions

/** Merged one-argument lambdas; [kind] selects which one runs. */
class ActionDispatcher(@JvmField val kind: Int) : Action1 {

    /**
     * Each kind expects its own argument type, and a mismatched value throws ClassCastException.
     * Drawing kinds return the unit value, transition kinds a TransitionPair, and the rest a key
     * or a pixel offset.
     */
    override fun invoke(value: Any?): Any? {
        val done = UnitValue.INSTANCE
        return when (kind) {
            0 -> {
                val scope = value as DrawContext
                val width = SizeMath.width(scope.size())
                val height = SizeMath.height(scope.size())
                val groundColor = ColorFactory.fromArgb(337455910)
                val lineColor = ColorFactory.fromArgb(784966183)
                val blockColor = ColorFactory.fromArgb(617172845)
                val groundDp = 84f
                // The band is 84dp tall and measured up from the bottom. For example, a height of
                // 800px at density 2 gives a 168px band, so groundTop is 632.
                val groundTop = height - scope.toPx(groundDp)
                // Band along the bottom edge with a line on its top
                DrawContext.drawRectDefault(
                    scope, groundColor, OffsetPacking.offset(0.0f, groundTop),
                    SizePacking.size(width, scope.toPx(groundDp)), 120
                )
                val lineStart = OffsetPacking.offset(0.0f, groundTop)
                val lineEnd = OffsetPacking.offset(width, groundTop)
                // `two` serves both as the line width in dp and as the factor that turns a half
                // width into a full block width.
                val two = 2f
                DrawContext.drawLineDefault(scope, lineColor, lineStart, lineEnd, scope.toPx(two), 0, 496)
                // Blocks standing on the line: (horizontal fraction, half width in dp)
                val blocks = arrayOf(
                    ValuePair(0.12f, 13.0f),
                    ValuePair(0.2f, 9.0f),
                    ValuePair(0.52f, 16.0f),
                    ValuePair(0.62f, 10.0f),
                    ValuePair(0.86f, 12.0f)
                )
                for (item in StdOps.listOf(blocks)) {
                    val block = item as ValuePair
                    val fraction = (block.first as Number).toFloat()
                    val halfWidth = scope.toPx((block.second as Number).toFloat())
                    // A block is 1.5 times its half width tall. At density 2, a 13dp half width
                    // gives 26px, so the block is 52px wide and 39px tall. Its top sits at
                    // groundTop - 39, which puts its bottom on the line.
                    val blockHeight = 1.5f * halfWidth
                    // Each block is centered on fraction * width.
                    scope.drawRect(
                        blockColor, OffsetPacking.offset(fraction * width - halfWidth, groundTop - blockHeight),
                        SizePacking.size(halfWidth * two, blockHeight), 1.0f, FillStyle.INSTANCE, null, 3
                    )
                }
                done
            }
            1 -> {
                val scope = value as DrawContext
                val size = scope.size()
                val width = SizeMath.width(size)
                val height = SizeMath.height(size)
                val strokeColor = ColorFactory.fromLong(4278929976L)
                val fillColor = ColorFactory.fromArgb(1036603245)
                // Stroke widths scale with the canvas width. A 200px width gives an 11px stroke,
                // 13.2px for the base line and 5.5px for the facet lines.
                val stroke = width * 0.055f
                val baseY = height * 0.8f
                DrawContext.drawLineDefault(
                    scope, strokeColor, OffsetPacking.offset(0.3f * width, baseY),
                    OffsetPacking.offset(width * 0.7f, baseY), stroke * 1.2f, 1, 480
                )
                val lowerY = height * 0.9f
                DrawContext.drawLineDefault(
                    scope, strokeColor, OffsetPacking.offset(0.4f * width, lowerY),
                    OffsetPacking.offset(0.6f * width, lowerY), stroke, 1, 480
                )
                val path = ColorFactory.newPath()
                val centerX = width * 0.5f
                val topY = height * 0.1f
                path.moveTo(centerX, topY)
                val emptyPath = ColorFactory.newPath()
                emptyPath.close()
                val shiftX = OffsetMath.x(0L)
                val shiftY = OffsetMath.y(0L)
                path.androidPath.addPath(emptyPath.androidPath, shiftX, shiftY)
                val rightX = width * 0.78f
                val shoulderY = height * 0.36f
                // The outline goes from the top center to the right shoulder, then to the bottom
                // point at baseY, then to the left shoulder. With close(), this forms a four-sided
                // figure at (0.5w, 0.1h), (0.78w, 0.36h), (0.5w, 0.8h) and (0.22w, 0.36h).
                path.lineTo(rightX, shoulderY)
                path.lineTo(centerX, baseY)
                val leftX = width * 0.22f
                path.lineTo(leftX, shoulderY)
                path.close()
                DrawContext.drawPathDefault(scope, path, fillColor, null, 60)
                // The outline is drawn after the fill so the stroke stays on top of it.
                DrawContext.drawPathDefault(scope, path, strokeColor, StrokeStyle(stroke, 0.0f, 1, 0, 26), 52)
                DrawContext.drawLineDefault(
                    scope, strokeColor, OffsetPacking.offset(leftX, shoulderY),
                    OffsetPacking.offset(rightX, shoulderY), stroke * 0.7f, 1, 480
                )
                // The two facet lines start on the shoulder line at 0.36w and 0.64w and meet at
                // the bottom point.
                val leftFacet = OffsetPacking.offset(width * 0.36f, shoulderY)
                val bottomPoint = OffsetPacking.offset(centerX, baseY)
                val thinStroke = stroke * 0.5f
                DrawContext.drawLineDefault(scope, strokeColor, leftFacet, bottomPoint, thinStroke, 1, 480)
                DrawContext.drawLineDefault(
                    scope, strokeColor, OffsetPacking.offset(0.64f * width, shoulderY),
                    OffsetPacking.offset(centerX, baseY), thinStroke, 1, 480
                )
                // Diagonal stroke across the whole figure
                DrawContext.drawLineDefault(
                    scope, ColorFactory.fromLong(2349550136L), OffsetPacking.offset(width * 0.1f, lowerY),
                    OffsetPacking.offset(width * 0.9f, topY), width * 0.045f, 1, 480
                )
                done
            }
            2 -> {
                // Replaces a numeric code with its character, else keeps the matched text
                val match = value as RegexMatch
                // Group 1 must exist in the pattern, or the index lookup fails. When it doesn't
                // parse as an Int, the whole match is kept. toChar keeps only the low 16 bits, so
                // "65" gives "A" but larger codes wrap.
                val code = NumberParsing.toIntOrNull((match.groupValues() as IndexedValues)[1] as String)
                code?.toChar()?.toString() ?: match.matcher.group()
            }
            3 -> {
                val scope = value as DrawContext
                val width = SizeMath.width(scope.size())
                val height = SizeMath.height(scope.size())
                val beamColor = ColorFactory.fromLong(4282288750L)
                // Two faint diagonal beams
                for (index in 0 until 2) {
                    // Beam 0 starts at 0.08h and beam 1 at 0.42h. Each rises by 0.22h and
                    // overhangs both sides by 10% of the width, so no line end shows.
                    val startY = (index * 0.34f + 0.08f) * height
                    val alpha = if (index == 0) 0.1f else 0.06f
                    DrawContext.drawLineDefault(
                        scope, ColorValue.withAlpha(beamColor, alpha), OffsetPacking.offset(-width * 0.1f, startY),
                        OffsetPacking.offset(1.1f * width, startY - 0.22f * height),
                        scope.toPx(if (index == 0) 64.0f else 96.0f) * 0.35f, 1, 480
                    )
                }
                // Small dots at fixed relative positions
                val dots = arrayOf(
                    ValuePair(0.12f, 0.16f),
                    ValuePair(0.82f, 0.1f),
                    ValuePair(0.9f, 0.62f),
                    ValuePair(0.07f, 0.58f),
                    ValuePair(0.22f, 0.88f),
                    ValuePair(0.68f, 0.92f),
                    ValuePair(0.5f, 0.06f),
                    ValuePair(0.95f, 0.3f)
                )
                StdOps.listOf(dots).forEachIndexed { index, item ->
                    val dot = item as ValuePair
                    val x = (dot.first as Number).toFloat()
                    val y = (dot.second as Number).toFloat()
                    // Dots 0, 3 and 6 are drawn brighter than the rest.
                    val alpha = if (index % 3 == 0) 0.3f else 0.16f
                    DrawContext.drawCircleDefault(
                        scope, ColorValue.withAlpha(ColorFactory.fromLong(4291404327L), alpha), scope.toPx(1.6f),
                        OffsetPacking.offset(x * width, y * height), null, 120
                    )
                }
                done
            }
            4 -> {
                val scope = value as DrawContext
                val black = ColorValue.BLACK
                val topColors = arrayOf(
                    ColorValue(ColorValue.withAlpha(black, 0.4f)),
                    ColorValue(ColorValue.withAlpha(black, 0.0f))
                )
                // The gradient runs over the top half only, which is the same span the rounded
                // rect covers.
                val topBrush = BrushFactory.verticalGradient(
                    StdOps.listOf(topColors), 0.0f, SizeMath.height(scope.size()) * 0.5f, 8
                )
                val cornerDp = 16f
                val topCorner = scope.toPx(cornerDp)
                val topRadius = CornerRadii.radius(topCorner, topCorner)
                DrawContext.drawRoundRectDefault(
                    scope, topBrush, 0L,
                    SizePacking.size(SizeMath.width(scope.size()), SizeMath.height(scope.size()) * 0.5f), topRadius,
                    null, 242
                )
                val bottomColors = arrayOf(
                    ColorValue(ColorValue.TRANSPARENT),
                    ColorValue(ColorFactory.fromArgb(774117380))
                )
                // This gradient spans 0.6h to the bottom, matching the rect at offset 0.6h with
                // height 0.4h. The band between 0.5h and 0.6h gets no overlay.
                val bottomBrush = BrushFactory.verticalGradient(
                    StdOps.listOf(bottomColors), SizeMath.height(scope.size()) * 0.6f,
                    SizeMath.height(scope.size()), 8
                )
                val bottomOffset = OffsetPacking.offset(0.0f, SizeMath.height(scope.size()) * 0.6f)
                val bottomCorner = scope.toPx(cornerDp)
                val bottomRadius = CornerRadii.radius(bottomCorner, bottomCorner)
                DrawContext.drawRoundRectDefault(
                    scope, bottomBrush, bottomOffset,
                    SizePacking.size(SizeMath.width(scope.size()), SizeMath.height(scope.size()) * 0.4f), bottomRadius,
                    null, 240
                )
                done
            }
            // trim yields a CharSequence, so toString gives the String the callers receive.
            5 -> TextTrim.trim(value as String).toString()
            6 -> {
                val scope = value as ContentScope
                // Direction depends on whether the step moves back or forward
                val backward = (scope.initialState() as ScreenStep).ordinal >= (scope.targetState() as ScreenStep).ordinal
                val enterSpec = AnimationSpecs.tween(330, 0, null, 6)
                val enterSlide = KeyedLambda(3, StepSlideOffset(backward, 0))
                val enter = EnterBuilder(TransitionConfig(null, SlideSpec(enterSlide, enterSpec), null, null, false, null, 61))
                    .plus(Transitions.fadeIn(AnimationSpecs.tween(260, 0, null, 6), 2))
                val exitSpec = AnimationSpecs.tween(280, 0, null, 6)
                val exitSlide = KeyedLambda(5, StepSlideOffset(backward, 1))
                val exit = ExitBuilder(TransitionConfig(null, SlideSpec(exitSlide, exitSpec), null, null, false, null, 61))
                    .plus(Transitions.fadeOut(AnimationSpecs.tween(220, 0, null, 6), 2))
                TransitionPair(enter, exit)
            }
            7 -> {
                val scope = value as DrawContext
                val color = ColorValue.withAlpha(ColorFactory.fromLong(4291404327L), 0.75f)
                val insetDp = 18f
                val inset = scope.toPx(insetDp)
                // The line sits 1.5dp below the top and is inset 18dp from both side edges.
                val lineY = 1.5f
                DrawContext.drawLineDefault(
                    scope, color, OffsetPacking.offset(inset, scope.toPx(lineY)),
                    OffsetPacking.offset(SizeMath.width(scope.size()) - scope.toPx(insetDp), scope.toPx(lineY)),
                    scope.toPx(2f), 0, 496
                )
                done
            }
            8 -> (value as ScreenItem).key
            // This is the enter offset: a third of the full size, truncated toward zero. For
            // example, 900 gives 300 and 10 gives 3.
            9 -> (value as Int) / 3
            // Unary minus applies before the division, so 900 gives -225 and 10 gives -2.
            10 -> -(value as Int) / 4
            11 -> {
                value as ContentScope
                val enterSpec = AnimationSpecs.tween(300, 0, null, 6)
                // Kind 11 slides in from a third (kind 9) and slides out by minus a quarter (kind
                // 10).
                val enterSlide = KeyedLambda(3, ActionDispatcher(9))
                val enter = EnterBuilder(TransitionConfig(null, SlideSpec(enterSlide, enterSpec), null, null, false, null, 61))
                    .plus(Transitions.fadeIn(AnimationSpecs.tween(260, 0, null, 6), 2))
                val exitSpec = AnimationSpecs.tween(220, 0, null, 6)
                val exitSlide = KeyedLambda(5, ActionDispatcher(10))
                val exit = ExitBuilder(TransitionConfig(null, SlideSpec(exitSlide, exitSpec), null, null, false, null, 61))
                    .plus(Transitions.fadeOut(AnimationSpecs.tween(180, 0, null, 6), 2))
                TransitionPair(enter, exit)
            }
            12 -> (value as Int) / 6
            13 -> -(value as Int) / 8
            14 -> {
                value as ContentScope
                val enterSpec = AnimationSpecs.tween(320, 0, null, 6)
                // Kind 14 enters from a sixth (kind 12) and exits by minus an eighth (kind 13).
                val enter = Transitions.slideIn(ActionDispatcher(12), enterSpec)
                    .plus(Transitions.fadeIn(AnimationSpecs.tween(260, 0, null, 6), 2))
                val exitSpec = AnimationSpecs.tween(200, 0, null, 6)
                val exitSlide = KeyedLambda(6, ActionDispatcher(13))
                val exit = ExitBuilder(TransitionConfig(null, SlideSpec(exitSlide, exitSpec), null, null, false, null, 61))
                    .plus(Transitions.fadeOut(AnimationSpecs.tween(160, 0, null, 6), 2))
                TransitionPair(enter, exit)
            }
            15 -> {
                value as ContentScope
                // There is no slide here. Content fades while scaling in from 0.94 and out to
                // 0.96.
                val enter = Transitions.fadeIn(AnimationSpecs.tween(260, 0, null, 6), 2)
                    .plus(Transitions.scaleIn(null, 0.94f, 5))
                val exit = Transitions.fadeOut(AnimationSpecs.tween(180, 0, null, 6), 2)
                    .plus(Transitions.scaleOut(null, 0.96f, 5))
                TransitionPair(enter, exit)
            }
            16 -> {
                // The keyframes form a 2000ms cycle: 0 at 0ms, -10 at 800ms, -5 at 1200ms and 0
                // again at 2000ms. Because the first and last values match, a repeat starts
                // without a jump.
                val config = value as KeyframesConfig
                config.durationMillis = 2000
                config.at(0.0f, 0)
                config.at(-10.0f, 800)
                config.at(-5.0f, 1200)
                config.at(0.0f, 2000)
                done
            }
            17 -> (value as ConvoDto).partnerId
            18 -> (value as CardEntry).id
            19 -> (value as ChatEntry).id
            20 -> {
                value as ContentScope
                // This is the shortest transition: a 90ms slide from a third (kind 21) with an
                // 80ms fade-in and a 60ms fade-out only.
                val enterSpec = AnimationSpecs.tween(90, 0, null, 6)
                val enter = Transitions.slideIn(ActionDispatcher(21), enterSpec)
                    .plus(Transitions.fadeIn(AnimationSpecs.tween(80, 0, null, 6), 2))
                val exit = Transitions.fadeOut(AnimationSpecs.tween(60, 0, null, 6), 2)
                TransitionPair(enter, exit)
            }
            // Same division as kind 9.
            21 -> (value as Int) / 3
            22 -> {
                value as ContentScope
                val enterSpec = AnimationSpecs.tween(300, 0, null, 6)
                // Kind 22 enters from a quarter (kind 23) and exits by minus a fifth (kind 24).
                val enterSlide = KeyedLambda(3, ActionDispatcher(23))
                val enter = EnterBuilder(TransitionConfig(null, SlideSpec(enterSlide, enterSpec), null, null, false, null, 61))
                    .plus(Transitions.fadeIn(AnimationSpecs.tween(260, 0, null, 6), 2))
                val exitSpec = AnimationSpecs.tween(220, 0, null, 6)
                val exitSlide = KeyedLambda(5, ActionDispatcher(24))
                val exit = ExitBuilder(TransitionConfig(null, SlideSpec(exitSlide, exitSpec), null, null, false, null, 61))
                    .plus(Transitions.fadeOut(AnimationSpecs.tween(180, 0, null, 6), 2))
                TransitionPair(enter, exit)
            }
            23 -> (value as Int) / 4
            24 -> -(value as Int) / 5
            25 -> {
                value as ContentScope
                val enterSpec = AnimationSpecs.tween(300, 0, null, 6)
                // Kind 25 enters from a sixth (kind 26) and only fades on exit.
                val enter = Transitions.slideIn(ActionDispatcher(26), enterSpec)
                    .plus(Transitions.fadeIn(AnimationSpecs.tween(280, 0, null, 6), 2))
                val exit = Transitions.fadeOut(AnimationSpecs.tween(180, 0, null, 6), 2)
                TransitionPair(enter, exit)
            }
            26 -> (value as Int) / 6
            27 -> (value as TableAnswerDto).userId
            28 -> (value as AnswerEntry).id
            else -> {
                // Every kind not listed above still requires an Int argument, then returns 30
                // whatever the value.
                value as Int
                30
            }
        }
    }
}
