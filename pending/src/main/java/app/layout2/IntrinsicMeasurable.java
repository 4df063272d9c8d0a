/*
 * Computes the four intrinsic sizes by running measure_3p2s80s once on the given box under
 * synthetic constraints and reading one side of the result. Each default wraps the box in a
 * Constraints object, packs the fixed side into a long with MeasureMath.createConstraints, and
 * measures inside an IntrinsicsMeasureScope that carries the caller's layout direction. In the
 * Constraints arguments, the first number sets min apart from max (1 or 2) and the second sets
 * width apart from height. Implementers supply only measure_3p2s80s.
 */
package app.layout2;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.IntrinsicsMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import app.ui.text.MeasureMath;
import layout.Constraints;
import layout.LayoutBox;

/**
 * Derives intrinsic sizes by running {@code measure_3p2s80s} on a wrapped measurable.
 */
public interface IntrinsicMeasurable extends NodeProvider {
  default int maxIntrinsicWidth(IntrinsicMeasureScope context, LayoutBox measurable, int height) {
    Constraints constraints = new Constraints(measurable, 2, 1, 2);
    // Width queries fix the height: height 40 gives createConstraints(0, 40, 7), and the measured
    // width is returned.
    long constraints2 = MeasureMath.createConstraints(0, height, 7);
    return measure_3p2s80s(new IntrinsicsMeasureScope(context, context.getLayoutDirection()), constraints, constraints2).getWidth();
  }

  default int minIntrinsicHeight(IntrinsicMeasureScope context, LayoutBox measurable, int width) {
    Constraints constraints = new Constraints(measurable, 1, 2, 2);
    long constraints2 = MeasureMath.createConstraints(width, 0, 13);
    return measure_3p2s80s(new IntrinsicsMeasureScope(context, context.getLayoutDirection()), constraints, constraints2).getHeight();
  }

  /**
   * The only abstract member; all four defaults route through it.
   */
  MeasureResult measure_3p2s80s(MeasureScope scope, Measurable measurable, long constraints);

  default int minIntrinsicWidth(IntrinsicMeasureScope context, LayoutBox measurable, int height) {
    Constraints constraints = new Constraints(measurable, 1, 1, 2);
    long constraints2 = MeasureMath.createConstraints(0, height, 7);
    return measure_3p2s80s(new IntrinsicsMeasureScope(context, context.getLayoutDirection()), constraints, constraints2).getWidth();
  }

  default int maxIntrinsicHeight(IntrinsicMeasureScope context, LayoutBox measurable, int width) {
    Constraints constraints = new Constraints(measurable, 2, 2, 2);
    long constraints2 = MeasureMath.createConstraints(width, 0, 13);
    return measure_3p2s80s(new IntrinsicsMeasureScope(context, context.getLayoutDirection()), constraints, constraints2).getHeight();
  }
}
