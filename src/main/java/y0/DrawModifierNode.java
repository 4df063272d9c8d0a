/*
 * Node that draws into a content scope; measure-result changes are ignored by default.
 */
package y0;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

public interface DrawModifierNode extends DelegatableNode {

    void draw(ContentDrawScope canvas);

    default void onMeasureResultChanged() {
    }
}
