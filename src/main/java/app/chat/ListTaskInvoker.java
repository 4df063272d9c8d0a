package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Recomposition callback. Variant 0 redraws ChatList, and any other value redraws
 * LikesList, with the same captured list and callback.
 */
public final class ListTaskInvoker implements Function2 {
    public final int variant;
    public final List items;
    public final Function1 callback;
    public final int changedFlags;

    public ListTaskInvoker(List items, Function1 callback, int flags, int variant) {
        this.variant = variant;
        this.items = items;
        this.callback = callback;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        switch(this.variant) {
            case 0: {
                // The low bit of the changed flags is forced on before updateChangedFlags.
                // Every invoker here follows this pattern.
                ChatComposables.ChatList(this.items, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                ChatComposables.LikesList(this.items, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
