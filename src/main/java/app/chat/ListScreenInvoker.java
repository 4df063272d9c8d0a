/*
 * A two-argument function object that stores the seven ListScreen arguments and a flags value.
 * When invoked, it passes them unchanged to ChatComposables.ListScreen with the Composer given as
 * its first argument, then returns Unit.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ListScreenInvoker implements Function2 {
    public final List items;
    public final int selectedIndex;
    public final boolean enabled;
    public final Function0 onAction;
    public final Function2 itemContent;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final int changedFlags;

    public ListScreenInvoker(List items, int selectedIndex, boolean enabled, Function0 onAction, Function2 itemContent, Function1 onItemClick, Function1 onItemLongClick, int flags) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.onAction = onAction;
        this.itemContent = itemContent;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.changedFlags = flags;
    }

    /**
     * arg2 is ignored. All seven captured values go to ListScreen in constructor order, so adding
     * a parameter means changing both places in step.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The first argument must be a Composer; any other object makes this cast throw
        // ClassCastException.
        Composer composer = (Composer) arg1;
        // The stored flags are ORed with 1 and passed through updateChangedFlags before reaching
        // ListScreen. The same stored value is used on every invocation.
        ChatComposables.ListScreen(this.items, this.selectedIndex, this.enabled, this.onAction, this.itemContent, this.onItemClick, this.onItemLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
