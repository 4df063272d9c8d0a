package A;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import kotlin.jvm.functions.Function2;

import java.util.List;

/** Bridge for steps the compiler had moved out of inline Compose code. */
public final class InlineSteps {
    private InlineSteps() {}

    /** The key-hash step of Layout: remember the hash and hand it to the node's setter. */
    @SuppressWarnings("unchecked")
    public static void setCompositeKeyHash(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }

    /** builder.addPath(nodes, fill = fill), then SolidColor(color) as the next path's fill. */
    public static SolidColor addPathAndSolidColor(ImageVector.Builder builder, List<PathNode> nodes, Brush fill, Object color) {
        m0.ImageVectorBridge.addPath(builder, nodes, fill);
        return h0.SolidColorKt.SolidColor(color);
    }

    /** Three group ends in a row: endNode() for each true, endReplaceGroup() for each false. */
    public static void endGroups(Composer composer, boolean first, boolean second, boolean third) {
        for (boolean isNode : new boolean[] {first, second, third}) {
            if (isNode) composer.endNode(); else composer.endReplaceGroup();
        }
    }
}
