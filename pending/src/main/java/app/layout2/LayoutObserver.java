package app.layout2;

import layout.Size;

/**
 * Callbacks with empty default implementations.
 */
public interface LayoutObserver extends NodeProvider {
  /**
   * Both callbacks do nothing unless an implementation overrides them.
   */
  default void onSizeChanged(Size drawSize) {
  }

  default void onPositionChanged(long position) {
  }

}
