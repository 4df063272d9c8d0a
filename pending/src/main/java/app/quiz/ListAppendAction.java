/*
 * Captures a list, an int and a flags word, and each invoke with a Composer calls
 * PersonaFooter.itemList with those captured values.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListAppendAction implements Function2 {
    public final List items;
    public final int value;
    public final int flags;

    public ListAppendAction(int value, int flags, List items) {
        this.items = items;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument is cast to Integer and unboxed, but its value is dropped; only the
        // captured flags go on to itemList.
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // Bit 0 is set in the stored flags before the call.
        PersonaFooter.itemList(this.items, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
