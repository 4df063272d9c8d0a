/*
 * Lookahead counterpart of a ModifiedLayoutNode: each measure and intrinsic call passes this
 * wrapper and the wrapped coordinator's lookahead delegate to the node's modifier. The modifier is
 * read from modifiedNode on every call, so one swapped in by updateModifier takes effect on the
 * next pass. Measure stores the result in measureResult and returns the wrapper itself as the
 * Placeable.
 */
package app.layout2

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class DelegatingWrapper(
    val modifiedNode: ModifiedLayoutNode
) : LookaheadDelegate(modifiedNode) {

    override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
        val position = alignmentLinePosition(this, alignmentLine)
        // The cached position is what ModifiedLayoutNode.calculateAlignmentLine reads back, so it
        // never has to compute it again.
        alignmentLinesCache[alignmentLine] = position
        return position
    }

    override fun measure(constraints: Long): Placeable {
        setMeasurementConstraints(constraints)
        Constraints(constraints)
        val modifier = modifiedNode.modifier
        val wrapped = modifiedNode.wrapped!!
        // Both wrapped and its lookahead delegate must be non-null here; if either is missing the
        // call throws NullPointerException.
        val lookahead = wrapped.lookaheadDelegate()!!
        measureResult = modifier.measure_3p2s80s(this, lookahead, constraints)
        return this
    }

    override fun minIntrinsicWidth(height: Int): Int {
        val modifier = modifiedNode.modifier
        val wrapped = modifiedNode.wrapped!!
        return modifier.minIntrinsicWidth(this, wrapped.lookaheadDelegate()!!, height)
    }

    override fun maxIntrinsicWidth(height: Int): Int {
        val modifier = modifiedNode.modifier
        val wrapped = modifiedNode.wrapped!!
        return modifier.maxIntrinsicWidth(this, wrapped.lookaheadDelegate()!!, height)
    }

    override fun minIntrinsicHeight(width: Int): Int {
        val modifier = modifiedNode.modifier
        val wrapped = modifiedNode.wrapped!!
        return modifier.minIntrinsicHeight(this, wrapped.lookaheadDelegate()!!, width)
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        val modifier = modifiedNode.modifier
        val wrapped = modifiedNode.wrapped!!
        return modifier.maxIntrinsicHeight(this, wrapped.lookaheadDelegate()!!, width)
    }
}
