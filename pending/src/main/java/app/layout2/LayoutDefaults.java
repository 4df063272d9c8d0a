package app.layout2;

import platform.GestureConfiguration;

/**
 * Constant gesture values, independent of density or system settings: 16 slop, 400 ms, 300 ms, 0
 * ms.
 */
public final class LayoutDefaults implements GestureConfiguration {

  @Override
  public final float touchSlop() {
    return 16.0f;
  }

  @Override
  public final long longPressTimeoutMillis() {
    return 400L;
  }

  @Override
  public final long doubleTapTimeoutMillis() {
    return 300L;
  }

  @Override
  public final long doubleTapMinTimeMillis() {
    return 0L;
  }
}
