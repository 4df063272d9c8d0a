package app.quiz;

import app.chat.ChatComposables;
import app.chat.TextStyleHolder;
import app.common.Callbacks;
import app.common.Units;
import app.compose.Compose;
import app.style.ContentStyle;
import app.text.TextMeasures;

/**
 * Content lambda: kind 0 draws coloured text, 1 a text label, and any other kind an action button;
 * callback's type must match the kind.
 */
public final class ProfileCallbackAction implements Callbacks.Action2 {
    public final int kind;
    public final long value;
    public final ContentStyle style;
    public final Object callback;
    public final int flags;

    /**
     * The general constructor must be given a callback of the type its kind expects.
     */
    public ProfileCallbackAction(ContentStyle style, long value, Object callback, int flags, int kind) {
        this.kind = kind;
        this.style = style;
        this.value = value;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * This overload always builds kind 1, with the label text kept in callback.
     */
    public ProfileCallbackAction(final ContentStyle style, final String value, final long l, final int flags) {
        this.kind = 1;
        this.style = style;
        this.callback = value;
        this.value = l;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0: {
                Compose.Composer composer = (Compose.Composer) object;
                ((Integer)object2).getClass();
                // In every branch, bit 1 is forced into the stored flags.
                int bannerFlags = Compose.ComposeFlags.updateFlags(this.flags | 1);
                final TextStyleHolder textStyleHolder = (TextStyleHolder)this.callback;
                TextMeasures.MeasureMath.colored(style, value, textStyleHolder, composer, bannerFlags);
                return Units.Unit.INSTANCE;
            }
            
            case 1: {
                Compose.Composer composer2 = (Compose.Composer) object;
                ((java.lang.Integer)object2).intValue();
                int bannerFlags2 = Compose.ComposeFlags.updateFlags(this.flags | 1);
                final String tomeName = (String)this.callback;
                ChatComposables.textLabel(this.style, tomeName, this.value, composer2, bannerFlags2);
                return Units.Unit.INSTANCE;
            }

            default: {
                final Compose.Composer composer3 = (Compose.Composer)object;
                ((java.lang.Integer) object2).intValue();
                final int bannerFlags3 = Compose.ComposeFlags.updateFlags(this.flags | 1);
                final Callbacks.Action action = (Callbacks.Action) this.callback;
                ChatComposables.actionButton(this.style, this.value, action, composer3, bannerFlags3);
                return Units.Unit.INSTANCE;
            }
        
        } // switch
       
    }
    
}
