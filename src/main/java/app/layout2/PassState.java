package app.layout2;

import graphics.Origin;

/**
 * Transform defaults: unit scale, zero offsets and rotation, distance 8, origin at center.
 */
public final class PassState {
  public float offsetY;
  public float offsetX;
  public float rotationY;
  public float rotationX;
  public float rotationZ;
  public float scaleX = 1f;
  public float scaleY = 1f;
  public long origin;
  public float distance = 8f;

  public PassState() {
    origin = Origin.center();
  }
}
