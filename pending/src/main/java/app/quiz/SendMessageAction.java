/*
 * Captures a text, two longs, a Function0 and flags, and on each invoke with a Composer passes
 * them to PersonaFooter.messageRow in that same order.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SendMessageAction implements Function2 {
    public final String text;
    public final long value;
    public final long limit;
    public final Function0 callback;
    public final int flags;

    public SendMessageAction(String text, long value, long limit, Function0 callback, int flags) {
        this.text = text;
        this.value = value;
        this.limit = limit;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only the Composer is taken from the call; the Integer argument is checked for type and
        // null through the cast and getClass, then discarded.
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // Bit 0 is set in the stored flags before the call.
        PersonaFooter.messageRow(this.text, this.value, this.limit, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
