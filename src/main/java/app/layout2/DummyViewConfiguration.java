/*
 * Fixed gesture settings: touch slop 16, long-press timeout 400 ms, double-tap timeout 300 ms and
 * double-tap minimum time 0 ms.
 */
package app.layout2;

import androidx.compose.ui.platform.ViewConfiguration;

public final class DummyViewConfiguration implements ViewConfiguration {

  @Override
  public final float getTouchSlop() {
    return 16.0f;
  }

  @Override
  public final long getLongPressTimeoutMillis() {
    return 400L;
  }

  @Override
  public final long getDoubleTapTimeoutMillis() {
    return 300L;
  }

  @Override
  public final long getDoubleTapMinTimeMillis() {
    return 0L;
  }
}
