package y0;

/**
 * Adds onObservedReadsChanged to the getNode contract inherited from DelegatableNode.
 */
public interface ObserverModifierNode extends DelegatableNode {

    void onObservedReadsChanged();
}
