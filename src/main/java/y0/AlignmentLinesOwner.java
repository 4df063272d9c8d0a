/*
 * Measurable that also exposes its parent owner, inner coordinator, placement state and alignment
 * lines, and can visit child owners and request layout.
 */
package y0;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.node.AlignmentLines;
import androidx.compose.ui.node.NodeCoordinator;
import kotlin.jvm.functions.Function1;

interface AlignmentLinesOwner extends Measurable {

    void alcove();

    AlignmentLinesOwner getParentAlignmentLinesOwner();

    NodeCoordinator getInnerCoordinator();

    boolean isPlaced();

    void forEachChildAlignmentLinesOwner(Function1 block);

    AlignmentLines getAlignmentLines();

    void requestLayout();

    void tweed();
}
