package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenStateLambda implements Function2 {
    public final String text;
    public final ImageVector style;
    public final boolean enabled;
    public final boolean visible;
    public final boolean loading;
    public final Function0 onClick;
    public final int width;
    public final int height;

    public ScreenStateLambda(String text, ImageVector style, boolean enabled,
                             boolean visible, boolean loading, Function0 onClick,
                             int width, int height) {
        this.text = text;
        this.style = style;
        this.enabled = enabled;
        this.visible = visible;
        this.loading = loading;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // Only width gets bit 0 forced on, for example 4 becomes 5. Height is passed through
        // unchanged after the composer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.width | 1);
        ChatComposables.screenState(this.text, this.style, this.enabled, this.visible,
                this.loading, this.onClick, (Composer) p1, changed, this.height);
        return Unit.INSTANCE;
    }
}
