package s;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Bridge to RowScope.weight, for inlined Row code that holds no RowScope (RowScopeInstance is internal). */
public final class RowScopeBridge {
    private RowScopeBridge() {}

    public static Modifier weight(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
