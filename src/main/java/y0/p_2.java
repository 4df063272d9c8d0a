/*
 * Node that receives a NodeCoordinator through its single method.
 */
package y0;

import androidx.compose.ui.node.NodeCoordinator;

interface p_2 extends DelegatableNode {

    void girdle(NodeCoordinator node);
}
