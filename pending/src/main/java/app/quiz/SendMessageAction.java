package app.quiz;

import app.common.Callbacks;
import app.common.Units;
import app.compose.Compose;

/**
 * Content lambda that draws one message row from the stored text, the two longs and the callback.
 */
public final class SendMessageAction implements Callbacks.Action2 {
    public final String text;
    public final long value;
    public final long limit;
    public final Callbacks.Action callback;
    public final int flags;

    public SendMessageAction(String text, long value, long limit, Callbacks.Action callback, int flags) {
        this.text = text;
        this.value = value;
        this.limit = limit;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Compose.Composer composer = (Compose.Composer)object;
        ((Integer)object2).getClass();
        // Bit 1 is forced into the stored flags before the call.
        int bannerFlags = Compose.ComposeFlags.updateFlags(this.flags | 1);
        PersonaFooter.messageRow(this.text, this.value, this.limit, this.callback, composer, bannerFlags);
        return Units.Unit.INSTANCE;
    }
}
