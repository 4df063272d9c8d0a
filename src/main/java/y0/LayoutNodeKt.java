/*
 * Holds a shared default Density and requireOwner, which yields a LayoutNode's attached owner or
 * throws IllegalStateException.
 */
package y0;

import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;

public abstract class LayoutNodeKt {

    public static final Density DefaultDensity;

    static {
        // Density 1 and font scale 1, so one dp maps to one pixel.
        DefaultDensity = DensityKt.Density(1f, 1f);
    }

    public static final Owner requireOwner(LayoutNode node) {
        // The $ui_release suffix is how Java names this Kotlin internal getter.
        Owner owner = node.getOwner$ui_release();
        if (owner != null) {
            return owner;
        }
        // An unattached node fails here; throw null stops fallthrough if the check returns.
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("LayoutNode should be attached to an owner");
        throw null;
    }
}
