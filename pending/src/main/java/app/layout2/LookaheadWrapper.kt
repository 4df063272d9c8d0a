/*
 * Runs the lookahead pass for a whole layout node. Measure marks each child's lookahead delegate,
 * then runs the node's measure policy over its child measurables. The intrinsic queries go through
 * the node's intrinsicsPolicy, using its current measure policy and the inner coordinator.
 * Alignment lines are found by laying out the children in lookahead and reading the positions they
 * collect, which are also cached. Placing children is handed to the lookahead pass delegate.
 */
package app.layout2

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable

class LookaheadWrapper(coordinator: NodeCoordinator) : LookaheadDelegate(coordinator) {

    override fun measure(constraints: Long): Placeable {
        setMeasurementConstraints(constraints)
        val coordinator = this.coordinator
        val children = coordinator.layoutNode.childrenVector()
        val size = children.size
        // A do-while runs its body before the test, so this size check stops an empty child list
        // from reading content[0]. Every child needs a lookahead pass delegate, or the !! throws.
        if (size > 0) {
            val content = children.content
            var index = 0
            do {
                (content[index] as LayoutNode)
                    .layoutDelegate
                    .lookaheadPassDelegate!!
                    .measuredByParent = 3
            } while (++index < size)
        }
        val layoutNode = coordinator.layoutNode
        measureResult = layoutNode.measurePolicy.measure_3p2s80s(this, layoutNode.childMeasurables(), constraints)
        return this
    }

    override fun minIntrinsicWidth(height: Int): Int {
        val intrinsicsPolicy = coordinator.layoutNode.intrinsicsPolicy()
        val policy = intrinsicsPolicy.currentMeasurePolicy()
        val node = intrinsicsPolicy.layoutNode as LayoutNode
        return policy.minIntrinsicWidth(
            node.nodeChain.innerCoordinator as NodeCoordinator,
            node.childMeasurables(),
            height
        )
    }

    override fun maxIntrinsicWidth(height: Int): Int {
        val intrinsicsPolicy = coordinator.layoutNode.intrinsicsPolicy()
        val policy = intrinsicsPolicy.currentMeasurePolicy()
        val node = intrinsicsPolicy.layoutNode as LayoutNode
        return policy.maxIntrinsicWidth(
            node.nodeChain.innerCoordinator as NodeCoordinator,
            node.childMeasurables(),
            height
        )
    }

    override fun minIntrinsicHeight(width: Int): Int {
        val intrinsicsPolicy = coordinator.layoutNode.intrinsicsPolicy()
        val policy = intrinsicsPolicy.currentMeasurePolicy()
        val node = intrinsicsPolicy.layoutNode as LayoutNode
        return policy.minIntrinsicHeight(
            node.nodeChain.innerCoordinator as NodeCoordinator,
            node.childMeasurables(),
            width
        )
    }

    override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
        val lookaheadPassDelegate = coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate!!
        val ownerDelegate = lookaheadPassDelegate.ownerDelegate
        val layoutState = ownerDelegate.layoutState
        val alignmentLines = lookaheadPassDelegate.alignmentLines
        // Which flag is set depends on whether the owner is in layoutState 2 or any other state,
        // so it records whether the lines were read during the parent's measurement or its layout.
        if (layoutState == 2) {
            alignmentLines.usedDuringParentMeasurement = true
            // Dirty lines read during measurement mark the owner for both a lookahead remeasure
            // and a relayout, so the positions get recomputed.
            if (alignmentLines.dirty) {
                ownerDelegate.lookaheadMeasurePending = true
                ownerDelegate.lookaheadLayoutPending = true
            }
        } else {
            alignmentLines.usedDuringParentLayout = true
        }

        // The inner layer is flagged only while the children are laid out for the alignment lines
        lookaheadPassDelegate.innermostCoordinator().lookaheadLayer?.placingForAlignment = true
        lookaheadPassDelegate.layoutChildren()
        lookaheadPassDelegate.innermostCoordinator().lookaheadLayer?.placingForAlignment = false

        // A line the children did not produce yields Int.MIN_VALUE, and that value is cached like
        // any other.
        val position = alignmentLines.positions[alignmentLine] ?: Int.MIN_VALUE
        alignmentLinesCache[alignmentLine] = position
        return position
    }

    override fun placeChildren() {
        coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate!!.placeLookaheadChildren()
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        val intrinsicsPolicy = coordinator.layoutNode.intrinsicsPolicy()
        val policy = intrinsicsPolicy.currentMeasurePolicy()
        val node = intrinsicsPolicy.layoutNode as LayoutNode
        return policy.maxIntrinsicHeight(
            node.nodeChain.innerCoordinator as NodeCoordinator,
            node.childMeasurables(),
            width
        )
    }
}
