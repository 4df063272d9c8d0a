/*
 * Wraps a call to ChatComposables.placeholderBar as a (Composer, Integer) function, replaying the
 * index, height, duration and flags captured at construction each time it is invoked.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatStateLambda implements Function2 {
    public final int index;
    public final float height;
    public final long duration;
    public final int flags;

    public FloatStateLambda(int index, float height, long duration, int flags) {
        this.index = index;
        this.height = height;
        this.duration = duration;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // Bit 0 is forced on before updateChangedFlags, so flags 4 becomes 5 and flags 1 stays 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ChatComposables.placeholderBar(this.index, this.height, this.duration,
                (Composer) p1, changed);
        return Unit.INSTANCE;
    }
}
