package O;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

/** Bridge to Compose runtime members that the app's code cannot name. */
public final class RuntimeBridge {
    private RuntimeBridge() {}

    /** Updater.set(value, block) (its JVM name is mangled): applies block to the node when value changed. */
    @SuppressWarnings("unchecked")
    public static void set(Composer composer, Function2 block, Object value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** LaunchedEffect(key, block) (a composable): runs block when key changes. */
    @SuppressWarnings("unchecked")
    public static void LaunchedEffect(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
