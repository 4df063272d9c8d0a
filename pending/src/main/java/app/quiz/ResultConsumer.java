package app.quiz;

import java.util.List;

import tech.evrotia.deep.wire.FigureDto;

import app.chat.ChatComposables;
import app.common.Callbacks;
import app.common.Colors;
import app.common.Units;
import app.compose.Compose;
import app.theme.FontFamilies;

/**
 * Content lambda that calls one composable chosen by kind; the state type must match the kind.
 */
public final class ResultConsumer implements Callbacks.Action2 {
    public final int kind;
    public final Object state;
    public final int value;

    /**
     * The argument order is value, kind, state.
     */
    public ResultConsumer(int value, int i, Object state) {
        this.kind = i;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int i = this.kind;
        Compose.Composer composer = (Compose.Composer)object;
        // The second argument is only unboxed, so a null throws NullPointerException.
        Integer n = (Integer)object2;
        switch (i) {
            case 0: {
                n.intValue();
                // Bit 1 is forced into the stored flags before they are passed on, in every
                // branch.
                int bannerFlags = Compose.ComposeFlags.updateFlags(this.value | 1);
                PersonaFooter.figureCard((FigureDto) this.state, composer, bannerFlags);
                return Units.Unit.INSTANCE;
            }
            case 1: {
                n.getClass();
                int bannerFlags2 = Compose.ComposeFlags.updateFlags(value | 1);
                Colors.Preset preset = (Colors.Preset) this.state;
                FontFamilies.themed(preset, composer, bannerFlags2);
                return Units.Unit.INSTANCE;
            }
            default: {
                n.intValue();
                int bannerFlags = Compose.ComposeFlags.updateFlags(this.value | 1);
                List list = (List)this.state;
                ChatComposables.messageList(list, composer, bannerFlags);
                return Units.Unit.INSTANCE;
            }
        }
    }
}
