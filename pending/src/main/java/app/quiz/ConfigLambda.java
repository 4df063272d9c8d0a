/*
 * Re-invokes one of two composable functions with arguments captured at construction, as the
 * restart callback Compose calls with a Composer and an unused boxed int. The kind field picks the
 * target: the first constructor takes kind from its caller and feeds PersonaScreens.showConfig,
 * while the second fixes kind 2 for ThumbnailUrls.showThumbnail. Both constructors fill the same
 * generic fields, so each field's type depends on which constructor set it.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui2.ThumbnailUrls;
import config.WidgetConfig;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigLambda implements Function2 {
    public final Object arg1;
    public final String arg2;
    public final Object arg3;
    public final Object arg4;
    public final int $$changed;
    public final boolean arg0;
    public final int arg5;
    public final int kind;

    /**
     * Kinds 0 and 1 run the same call. Any larger kind would reach the thumbnail branch and fail
     * its casts, since arg1 here holds a List.
     */
    public ConfigLambda(List items, int accent, boolean tint, String icon, Function1 onLongPrekol, Function1 onLongVisit, int changed, int kind2) {
        this.kind = kind2;
        this.arg1 = items;
        this.arg5 = accent;
        this.arg0 = tint;
        this.arg2 = icon;
        this.arg3 = onLongPrekol;
        this.arg4 = onLongVisit;
        this.$$changed = changed;
    }

    public ConfigLambda(String url, String contentDescription, Modifier modifier, WidgetConfig config, boolean show, int changed, int defaults) {
        this.kind = 2;
        this.arg2 = url;
        this.arg1 = contentDescription;
        this.arg3 = modifier;
        this.arg4 = config;
        this.arg0 = show;
        this.arg5 = changed;
        this.$$changed = defaults;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        ((Number) $changed).intValue();
        // The boxed second argument is only unboxed above and then dropped. The flags come from
        // the stored fields, with bit 0 set before updateChangedFlags.
        switch (this.kind) {
            case 0: {
                PersonaScreens.showConfig((List) this.arg1, this.arg5, this.arg0, this.arg2, (Function1) this.arg3, (Function1) this.arg4, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                PersonaScreens.showConfig((List) this.arg1, this.arg5, this.arg0, this.arg2, (Function1) this.arg3, (Function1) this.arg4, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                // the thumbnail form keeps its flags in arg5 and its defaults in $$changed
                ThumbnailUrls.showThumbnail(this.arg2, (String) this.arg1, (Modifier) this.arg3, (WidgetConfig) this.arg4, this.arg0, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.arg5 | 1), this.$$changed);
                return Unit.INSTANCE;
            }
        }
    }
}
