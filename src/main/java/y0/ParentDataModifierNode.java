/*
 * Declares one hook that takes a parent-data object and returns its replacement.
 */
package y0;

public interface ParentDataModifierNode extends DelegatableNode {

    Object modifyParentData(Object parentData);
}
