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
}
