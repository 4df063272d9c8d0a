package app.layout2;

import layout.Constraints;
import layout.LayoutBox;
import layout.LayoutContext;
import layout.LayoutScope;
import layout.Measurable;
import layout.MeasureScope;
import layout.Measured;
import app.ui.text.MeasureMath;

/**
 * Derives intrinsic sizes by running {@code measure_3p2s80s} on a wrapped measurable.
 */
public interface IntrinsicMeasurable extends NodeProvider {
  /**
   * Width intrinsics pass the given height and return the measured width. Height intrinsics pass
   * the given width and return the measured height.
   */
  default int maxIntrinsicWidth(LayoutContext context, LayoutBox h, int height) {
    // Only the two middle arguments differ among the four queries. Keep them paired with the
    // matching getWidth or getHeight read.
    Constraints constraints = new Constraints(h, 2, 1, 2);
    long constraints2 = MeasureMath.createConstraints(0, height, 7);
    return measure_3p2s80s(new LayoutScope(context, context.getLayoutDirection()), constraints, constraints2).getWidth();
  }

  default int minIntrinsicHeight(LayoutContext context, LayoutBox h, int width) {
    Constraints constraints = new Constraints(h, 1, 2, 2);
    long constraints2 = MeasureMath.createConstraints(width, 0, 13);
    return measure_3p2s80s(new LayoutScope(context, context.getLayoutDirection()), constraints, constraints2).getHeight();
  }

  /**
   * The only abstract method. All four intrinsic defaults route through it, so an override changes
   * every intrinsic result.
   */
  Measured measure_3p2s80s(MeasureScope scope, Measurable measurable, long constraints);

  default int minIntrinsicWidth(LayoutContext context, LayoutBox h, int height) {
    Constraints constraints = new Constraints(h, 1, 1, 2);
    long constraints2 = MeasureMath.createConstraints(0, height, 7);
    return measure_3p2s80s(new LayoutScope(context, context.getLayoutDirection()), constraints, constraints2).getWidth();
  }

  default int maxIntrinsicHeight(LayoutContext context, LayoutBox h, int width) {
    Constraints constraints = new Constraints(h, 2, 2, 2);
    long constraints2 = MeasureMath.createConstraints(width, 0, 13);
    return measure_3p2s80s(new LayoutScope(context, context.getLayoutDirection()), constraints, constraints2).getHeight();
  }
}
