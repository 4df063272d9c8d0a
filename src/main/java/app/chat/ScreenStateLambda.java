/*
 * Repeats a ChatComposables.tabItem call as a (Composer, Integer) function, reusing the tab's
 * text, icon, selected, badge and loading values and its click handler captured at construction.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenStateLambda implements Function2 {
    public final String text;
    public final ImageVector icon;
    public final boolean selected;
    public final boolean badge;
    public final boolean loading;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Second bitmask for tabItem, stored as given and passed on without change.
     */
    public final int defaultFlags;

    public ScreenStateLambda(String text, ImageVector icon, boolean selected,
                             boolean badge, boolean loading, Function0 onClick,
                             int changedFlags, int defaultFlags) {
        this.text = text;
        this.icon = icon;
        this.selected = selected;
        this.badge = badge;
        this.loading = loading;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Only the Composer in p1 is used; p2 is cast to Integer as a check and its value ignored, so
     * a non-Integer p2 throws ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // Only changedFlags gets bit 0 forced on, for example 4 becomes 5. defaultFlags is passed through
        // unchanged after the composer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // After the composer, tabItem takes changed first and then defaultFlags; swapping them
        // would hand it the wrong bitmask in each position.
        ChatComposables.tabItem(this.text, this.icon, this.selected, this.badge,
                this.loading, this.onClick, (Composer) p1, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
