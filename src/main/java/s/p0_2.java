package s;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Bridge to RowScope.weight(weight, fill = true) for code that lays out a Row by hand (RowScopeInstance is internal). */
public final class p0_2 {
    private p0_2() {}

    public static Modifier honor(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
