/*
 * Measures a layout node by marking each child and running the node's measure policy over the
 * child measurables, then returns itself as the resulting Placeable. Drawing walks the z-sorted
 * children in list order, while hit testing walks them from last to first and may stop early.
 * Intrinsic sizes go to the measure policy of the node's policy holder, and alignment lines go
 * through the lookahead delegate when one exists. That delegate is made at construction only for
 * nodes with a lookahead root, or later through ensureLookaheadDelegate.
 */
package app.layout2;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import app.ui.text.MeasureMath;
import graphics.Color;
import graphics.ColorFactory;
import intrinsics.MeasurePolicyHolder;
import kotlin.jvm.functions.Function1;
import runtime.ContentHolder;

/**
 * Innermost wrapper of a layout node: measures, draws and hit-tests the node's children.
 */
public final class LayoutNodeCoordinator extends LayoutNodeWrapper {
  /**
   * Built once in the static block and shared by every instance; draw uses it for the
   * layout-bounds border.
   */
  public static final Paint boundsPaint;

  static {
    Paint paint = ColorFactory.createPaint();
    paint.setColor(Color.highlight);
    paint.setStrokeWidth(1f);
    paint.setStyle(1);
    boundsPaint = paint;
  }

  /**
   * The constructor gives this tail node an empty aggregate kind set and points it back at this
   * coordinator.
   */
  public final TailNode tail = new TailNode();
  public LookaheadWrapper lookaheadDelegate;

  public LayoutNodeCoordinator(LayoutNode layoutNode) {
    super(layoutNode);
    tail.setAggregateChildKindSet$ui_release(0);
    tail.updateCoordinator$ui_release(this);
    // Nodes without a lookahead root start with no delegate; ensureLookaheadDelegate adds one
    // later and keeps any existing one.
    lookaheadDelegate = layoutNode.lookaheadRoot != null ? new LookaheadWrapper(this) : null;
  }

  @Override
  public final LookaheadBase lookaheadDelegate() {
    return lookaheadDelegate;
  }

  @Override
  public final Modifier.Node tail() {
    return tail;
  }


  @Override
  public final Placeable measure(long constraints) {
    trackMeasurement(constraints);
    LayoutNode layoutNode = this.layoutNode;
    MutableVector children = layoutNode.allChildren();
    int size = children.size;
    if (size > 0) {
      Object[] items = children.content;
      int i = 0;
      do {
        LayoutNode it = (LayoutNode) items[i];
        // All children are marked before the policy runs, so even children the policy never
        // measures carry this value.
        it.nodes.layoutDelegate.measuredByParent = 3;
      } while (++i < size);
    }

    MeasurePolicy measurePolicy = layoutNode.measurePolicy;
    // The coordinator itself is the measure scope; the policy's result is stored, and after
    // onMeasured this coordinator is returned.
    measureResult(measurePolicy.measure_3p2s80s(
        this, layoutNode.childMeasurables(), constraints));
    onMeasured();
    return this;
  }

  @Override
  public final int calculateAlignmentLine(AlignmentLine alignmentLine) {
    int position;
    LookaheadWrapper lookaheadDelegate = this.lookaheadDelegate;
    // With a lookahead delegate the position comes from it; otherwise the node's own lookahead
    // measure is run and its alignment lines are read.
    if (lookaheadDelegate != null) {
      position = lookaheadDelegate.calculateAlignmentLine(alignmentLine);
    } else {
      LayoutDelegate layoutDelegate = this.layoutNode.nodes.layoutDelegate;
      LayoutState layoutState = layoutDelegate.layoutState;
      int state = layoutState.state;
      AlignmentLines alignmentLines = layoutDelegate.alignmentLines;
      // In state 1 the lines are flagged as read by the parent, and if they were measured in
      // lookahead both lookahead flags are raised; any other state sets only measuredOnce.
      if (state == 1) {
        alignmentLines.measuredByParent = true;
        if (alignmentLines.measuredInLookahead) {
          layoutState.lookaheadPending = true;
          layoutState.lookaheadRemeasure = true;
        }
      } else {
        alignmentLines.measuredOnce = true;
      }

      // lookaheadMeasured stays true only around the measureLookahead call.
      layoutDelegate.passDelegate().lookaheadMeasured = true;
      layoutDelegate.measureLookahead();
      layoutDelegate.passDelegate().lookaheadMeasured = false;

      Integer provided = (Integer) alignmentLines.positions.get(alignmentLine);
      position = provided != null ? provided.intValue() : Integer.MIN_VALUE;
    }

    return position;
  }

  @Override
  public final void draw(Canvas canvas, GraphicsLayer graphicsLayer) {
    LayoutNode node = layoutNode;
    Owner owner = LayoutNodeUtil.requireOwner(node);
    MutableVector children = node.zSortedChildren();
    int size = children.size;
    if (size > 0) {
      Object[] items = children.content;
      int i = 0;
      do {
        LayoutNode child = (LayoutNode) items[i];
        // Unplaced children are skipped; the rest draw in list order, so a later child paints over
        // an earlier one.
        if (child.isPlaced()) {
          child.draw(canvas, graphicsLayer);
        }
      } while (++i < size);
    }

    // The border is drawn after the children so it lies over them; the cast needs the owner to be
    // an AndroidComposeView.
    if (((AndroidComposeView) owner).getShowLayoutBounds()) {
      drawBorder(canvas, boundsPaint);
    }
  }

  @Override
  public final void placeAt(long position, float zIndex, Function1 layer) {
    placeSelf(position, zIndex, layer);
    // A released coordinator still moves through placeSelf but skips both placement callbacks.
    if (!released) {
      onPlaced();
      layoutNode.nodes.layoutDelegate.onNodePlaced();
    }
  }

  @Override
  public final void ensureLookaheadDelegate() {
    LookaheadWrapper provided = lookaheadDelegate;
    if (provided == null) {
      lookaheadDelegate = new LookaheadWrapper(this);
    }
  }

  @Override
  public final int minIntrinsicHeight(int width) {
    MeasurePolicyHolder delegate = layoutNode.measurePolicyHolder();
    MeasurePolicy style = delegate.measurePolicy();
    // The node comes from the policy holder, and its outer wrapper content is the intrinsic scope;
    // the other three intrinsic methods take the same path.
    LayoutNode layoutNode = (LayoutNode) delegate.layoutNode;
    return style.minIntrinsicHeight(
        (LayoutNodeWrapper) layoutNode.outerWrapper.content,
        layoutNode.childMeasurables(),
        width);
  }

  @Override
  public final void hitTest(
      HitTestSource hitTestSource, long pointerPosition, HitTestResult hitTestResult,
      boolean isInLayer, boolean current) {
    LayoutNode layoutNode = this.layoutNode;
    int i;
    // Kind 1 always proceeds; for other kinds, a collapsed semantics scope marked isLookahead ends
    // the test before any child is visited.
    switch (hitTestSource.kind) {
      case 1:
        i = 1;
        break;
      default:
        SemanticsConfiguration semantics = layoutNode.collapsedScope();
        i = 1;
        if (semantics != null && semantics.isLookahead) {
          i = 0;
        }
        break;
    }

    boolean hitTestable;
    if (i != 0) {
      if (MeasureMath.isFinite(pointerPosition)) {
        LayoutNodeDrawer drawer = this.drawer;
        // With a finite pointer the node counts as hit when there is no drawer, when its
        // hitTestable field is false, or when the drawer reports the pointer inside its layer.
        hitTestable = (drawer == null || !this.hitTestable || drawer.isInLayer(pointerPosition));
      } else {
        hitTestable = false;
      }

      // A miss inside a layer still counts when the distance to the minimum touch target is
      // finite; the children are then tested with current set to false.
      if (!hitTestable && isInLayer) {
        float distance = distanceTo(pointerPosition, getMinimumTouchTargetSize());
        if (!Float.isInfinite(distance) && !Float.isNaN(distance)) {
          current = false;
          hitTestable = true;
        }
      }
    } else {
      hitTestable = false;
    }

    if (hitTestable) {
      // The result size is saved here and written back after the loop, whatever the children
      // added.
      int depth = hitTestResult.size;
      MutableVector children = layoutNode.zSortedChildren();
      int last = children.size;
      if (last > 0) {
        Object[] items = children.content;
        // Children go from the last z-sorted entry to the first, so the child drawn on top is
        // tested first.
        int i2 = last - 1;
        do {
          LayoutNode it = (LayoutNode) items[i2];
          if (it.isPlaced()) {
            switch (hitTestSource.kind) {
              case 1:
                it.hitTestChild(pointerPosition, hitTestResult, isInLayer, current);
                break;
              default:
                ContentHolder outerWrapper = it.outerWrapper;
                LayoutNodeWrapper inner = (LayoutNodeWrapper) outerWrapper.content;
                // For other kinds the pointer is mapped into the child's outer wrapper and tested
                // with hitNear against the semantics source.
                long positionInWrapper = inner.toChildPosition(true, pointerPosition);
                LayoutNodeWrapper wrapper = (LayoutNodeWrapper) outerWrapper.content;
                wrapper.hitNear(
                    LayoutNodeWrapper.semanticsSource, positionInWrapper, hitTestResult, true, current);
                break;
            }

            // The state packs a float distance in the high bits and a flag in the low bits.
            long state = hitTestResult.getState();
            // Example: high bits holding -1.0f with a low word of 1 pass both tests; a distance of
            // 0 or more, or a low word of 0, moves on to the next child.
            if (Float.intBitsToFloat((int) (state >> 32)) < 0.0f && (int) (state & 0xffffffffL) != 0) {
              // Outside the middle of a layer the first such child ends the loop; inside one, the
              // size drops to one below the result's depth and the loop goes on.
              if (!hitTestResult.isInMiddleOfLayer) {
                break;
              }

              hitTestResult.size = hitTestResult.depth - 1;
            }
          }
        } while (--i2 >= 0);
      }

      hitTestResult.size = depth;
    }
  }

  @Override
  public final int minIntrinsicWidth(int height) {
    MeasurePolicyHolder delegate = layoutNode.measurePolicyHolder();
    MeasurePolicy style = delegate.measurePolicy();
    LayoutNode layoutNode = (LayoutNode) delegate.layoutNode;
    return style.minIntrinsicWidth(
        (LayoutNodeWrapper) layoutNode.outerWrapper.content,
        layoutNode.childMeasurables(),
        height);
  }

  @Override
  public final int maxIntrinsicWidth(int height) {
    MeasurePolicyHolder delegate = layoutNode.measurePolicyHolder();
    MeasurePolicy style = delegate.measurePolicy();
    LayoutNode layoutNode = (LayoutNode) delegate.layoutNode;
    return style.maxIntrinsicWidth(
        (LayoutNodeWrapper) layoutNode.outerWrapper.content,
        layoutNode.childMeasurables(),
        height);
  }

  @Override
  public final int maxIntrinsicHeight(int width) {
    MeasurePolicyHolder delegate = layoutNode.measurePolicyHolder();
    MeasurePolicy style = delegate.measurePolicy();
    LayoutNode layoutNode = (LayoutNode) delegate.layoutNode;
    return style.maxIntrinsicHeight(
        (LayoutNodeWrapper) layoutNode.outerWrapper.content,
        layoutNode.childMeasurables(),
        width);
  }
}
