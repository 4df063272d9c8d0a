/*
 * Captures a label, a value, a flag, a link opener, a clipboard and an Android Context. On each
 * invoke it hands them unchanged, with the given Composer, to Screens.contactScreen and returns
 * Unit.
 */
package app.callbacks;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Forwards its values to the contact screen composable. */
public final class ContextActionDispatcher implements Function2 {

    public final String label;
    public final String value;
    public final boolean flag;
    public final UriHandler linkOpener;
    public final ClipboardManager clipboard;
    public final Context context;
    public final int flags;

    public ContextActionDispatcher(String label, String value, boolean flag, UriHandler linkOpener, ClipboardManager clipboard, Context context, int flags) {
        this.label = label; this.value = value; this.flag = flag; this.linkOpener = linkOpener; this.clipboard = clipboard; this.context = context; this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Throws NullPointerException when changed is null; a non-null value of any type is
        // accepted.
        changedObj.getClass();
        // Stored flags reach the target with bit 0 set: 2 becomes updateChangedFlags(3).
        Screens.contactScreen(label, value, flag, linkOpener, clipboard, context, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
