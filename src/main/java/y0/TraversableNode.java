/*
 * Node that exposes a key object through getTraverseKey.
 */
package y0;

public interface TraversableNode extends DelegatableNode {

    Object getTraverseKey();
}
