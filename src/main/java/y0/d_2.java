/*
 * Read scope holding an int kind: each read returns a fresh value from the local's default
 * factory, and honor maps the kind to a number.
 */
package y0;

import androidx.compose.ui.modifier.ModifierLocal;
import androidx.compose.ui.modifier.ModifierLocalReadScope;
import kotlin.jvm.functions.Function0;

public final class d_2 implements ModifierLocalReadScope {

    public final int brocadeine;

    public d_2(int kind) {
        this.brocadeine = kind;
    }

    @Override
    public Object getCurrent(ModifierLocal slotContext) {
        // No provided value is looked up; only the default factory is used.
        Object o = slotContext.getDefaultFactory$ui_release();
        // The content must be a Function0 and is invoked on every read.
        return ((Function0) o).invoke();
    }

    public int honor() {
        // Kind 1 gives 16; any other kind, including 0 or negatives, gives 8.
        switch (this.brocadeine) {
            case 1:
                return 16;
            default:
                break;
        }

        return 8;
    }
}
