package app.layout2;

import graphics.Origin;

/**
 * Transform defaults: unit scale, zero translations and rotations, camera distance 8, transform
 * origin at center.
 */
public final class LayerPositionalProperties {
  public float translationY;
  public float translationX;
  public float rotationY;
  public float rotationX;
  public float rotationZ;
  public float scaleX = 1f;
  public float scaleY = 1f;
  public long transformOrigin;
  public float cameraDistance = 8f;

  public LayerPositionalProperties() {
    transformOrigin = Origin.center();
  }
}
