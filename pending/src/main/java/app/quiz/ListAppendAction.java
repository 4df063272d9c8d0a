package app.quiz;

import java.util.List;

import app.common.Callbacks;
import app.common.Units;
import app.compose.Compose;

/**
 * Content lambda that draws the item list with a fixed value and flags.
 */
public final class ListAppendAction implements Callbacks.Action2 {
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
        Compose.Composer composer = (Compose.Composer)object;
        ((Integer)object2).intValue();
        // Bit 1 is forced into the stored flags before the call.
        int bannerFlags = Compose.ComposeFlags.updateFlags(this.flags | 1);
        PersonaFooter.itemList(this.items, this.value, composer, bannerFlags);
        return Units.Unit.INSTANCE;
    }
}
