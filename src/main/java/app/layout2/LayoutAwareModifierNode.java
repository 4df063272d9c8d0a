/*
 * Adds two hooks to DelegatableNode: one receives placement coordinates and the other the new size
 * packed in a long. Implementers override only the hooks they need.
 */
package app.layout2;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.DelegatableNode;

/**
 * Callbacks with empty default implementations.
 */
public interface LayoutAwareModifierNode extends DelegatableNode {
  default void onPlaced(LayoutCoordinates coordinates) {
  }

  default void onRemeasured(long size) {
  }

}
