package A;

import androidx.compose.runtime.Composer;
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

    /** Three group ends in a row: endNode() for each true, endReplaceGroup() for each false. */
    public static void jadeine(Composer composer, boolean first, boolean second, boolean third) {
        for (boolean isNode : new boolean[] {first, second, third}) {
            if (isNode) composer.endNode(); else composer.endReplaceGroup();
        }
    }
}
