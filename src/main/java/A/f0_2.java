package A;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import java.util.List;
import kotlin.jvm.functions.Function2;

/** Bridge for steps the compiler had moved out of inline Compose code. */
public final class f0_2 {
    private f0_2() {}

    /** The key-hash step of Layout: remember the hash and hand it to the node's setter. */
    @SuppressWarnings("unchecked")
    public static void grace(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }

    /** The material icons' addPath step: adds the path with its fill and gives SolidColor(color) for the next path. */
    public static SolidColor bandine(ImageVector.Builder builder, List<PathNode> nodes, Brush fill, Object color) {
        m0.e_2.casketine(builder, nodes, fill);
        return h0.T_2Kt.T_2(color);
    }

    /** Three group ends in a row: endNode() for each true, endReplaceGroup() for each false. */
    public static void jadeine(Composer composer, boolean first, boolean second, boolean third) {
        for (boolean isNode : new boolean[] {first, second, third}) {
            if (isNode) composer.endNode(); else composer.endReplaceGroup();
        }
    }
}
