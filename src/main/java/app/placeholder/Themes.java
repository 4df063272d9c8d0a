/*
 * Declares one composition local with NullResultFunction.INSTANCE as its default factory and
 * structural equality for detecting changes.
 */
package app.placeholder;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class Themes {

    public static final DynamicProvidableCompositionLocal PROVIDED = new DynamicProvidableCompositionLocal(SnapshotStateKt.structuralEqualityPolicy(), NullResultFunction.INSTANCE);
}
