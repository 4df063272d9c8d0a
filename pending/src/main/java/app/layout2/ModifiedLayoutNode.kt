/*
 * Coordinator that applies one LayoutModifier to the coordinator it wraps: measure and the four
 * intrinsic queries go through the modifier, with wrapped as the inner measurable, and draw
 * delegates to wrapped. A DelegatingWrapper serves the lookahead pass. It is created at
 * construction when the layout node has a lookahead root, or later by ensureLookaheadDelegate.
 * Alignment lines come from that wrapper's cache when it exists, and are computed directly
 * otherwise.
 */
package app.layout2

import androidx.compose.ui.Modifier.Node
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.AndroidComposeView
import graphics.Color
import graphics.newPaint

class ModifiedLayoutNode(
    layoutNode: LayoutNode,
    var modifier: LayoutModifier
) : NodeCoordinator(layoutNode) {
    var delegatingWrapper: DelegatingWrapper? =
        if (layoutNode.lookaheadRoot != null) DelegatingWrapper(this) else null

    init {
        // A modifier whose node kindSet has bit 512 set is refused with ClassCastException, and
        // updateModifier repeats the check.
        if ((modifier.node.kindSet and 512) != 0) {
            throw ClassCastException()
        }
    }

    override fun measure(constraints: Long): Placeable {
        setMeasurementConstraints(constraints)
        val modifier = this.modifier
        val wrapped = this.wrapped!!
        measureResult = modifier.measure_3p2s80s(this, wrapped, constraints)
        onMeasured()
        return this
    }

    override fun minIntrinsicWidth(height: Int): Int {
        val modifier = this.modifier
        val wrapped = this.wrapped!!
        return modifier.minIntrinsicWidth(this, wrapped, height)
    }

    override fun maxIntrinsicWidth(height: Int): Int {
        val modifier = this.modifier
        val wrapped = this.wrapped!!
        return modifier.maxIntrinsicWidth(this, wrapped, height)
    }

    override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
        val lookahead: LookaheadDelegate? = delegatingWrapper
        // With a lookahead wrapper present, the value is only read from its cache, which its own
        // calculateAlignmentLine fills; a line not yet cached gives Int.MIN_VALUE.
        val measurement: Int = if (lookahead != null) {
            lookahead.alignmentLinesCache[alignmentLine] ?: Int.MIN_VALUE
        } else {
            alignmentLinePosition(this, alignmentLine)
        }
        return measurement
    }

    override fun performDraw(canvas: Canvas, graphicsLayer: GraphicsLayer) {
        val wrapped = this.wrapped!!
        wrapped.draw(canvas, graphicsLayer)
        // Bounds are drawn after the wrapped content, so they appear on top of it. The owner must
        // be an AndroidComposeView, or the cast throws.
        if ((requireOwner(layoutNode) as AndroidComposeView).showLayoutBounds) {
            drawBounds(canvas, debugPaint)
        }
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        val modifier = this.modifier
        val wrapped = this.wrapped!!
        return modifier.maxIntrinsicHeight(this, wrapped, width)
    }

    override fun lookaheadDelegate(): LookaheadDelegate? {
        return delegatingWrapper
    }

    override fun placeAt(position: Long, zIndex: Float, layerBlock: ((Any?) -> Unit)?) {
        placeSelf(position, zIndex, layerBlock)
        // During a shallow placement only this coordinator's own position is set; onPlaced and
        // applying the measure result's placement are skipped.
        if (!isShallowPlacing) {
            onPlaced()
            measureResult.applyPlacement()
            // Fails when there is no wrapped coordinator
            wrapped!!
        }
    }

    override fun node(): Node {
        return modifier.node
    }

    override fun minIntrinsicHeight(width: Int): Int {
        val modifier = this.modifier
        val wrapped = this.wrapped!!
        return modifier.minIntrinsicHeight(this, wrapped, width)
    }

    override fun ensureLookaheadDelegate() {
        if (delegatingWrapper == null) {
            delegatingWrapper = DelegatingWrapper(this)
        }
    }

    fun updateModifier(modifier: LayoutModifier) {
        // Passing the same modifier again skips the kindSet check, so the check applies only to a
        // different modifier.
        if (modifier != this.modifier && (modifier.node.kindSet and 512) != 0) {
            throw ClassCastException()
        }
        this.modifier = modifier
    }

    companion object {
        /**
         * One paint is shared by every instance and draws layout bounds in the debug outline
         * color, with stroke width 1.
         */
        val debugPaint: Paint = newPaint().apply {
            color = Color.debugOutline
            strokeWidth = 1.0f
            style = 1
        }
    }
}
