package K0;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

/** Bridge to foundation members that Kotlin code holding its own Composer cannot call. */
public final class e_2 {
    private e_2() {}

    /** rememberScrollState() (a composable): the scroll state, starting at 0. */
    public static ScrollState lusterine(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
