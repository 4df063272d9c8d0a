package app.quiz;

import app.chat.TextStyleHolder;
import app.common.Callbacks;
import app.common.Units;
import app.compose.Compose;
import app.text.TextMeasures;
import app.widgets.Counters;

/**
 * Content lambda: kind 0 draws text and kind 1 draws a counter; callback and state change types
 * with kind.
 */
public final class TalkCallbackAction implements Callbacks.Action2 {
    public final int kind;
    public final int value;
    public final int flags;
    public final Object callback;
    public final Object state;
    public final int changed;

    /**
     * Builds kind 1: callback and state are the two Action1 handlers passed to the counter.
     */
    public TalkCallbackAction(int value, int flags, Callbacks.Action1 callback, Callbacks.Action1 state, int changed) {
        this.kind = 1;
        this.value= value;
        this.flags=flags;
        this.callback=callback;
        this.state=state;
        this.changed=changed;
    }
    
    /**
     * Builds kind 0: callback holds the text and state holds the style.
     */
    public TalkCallbackAction(String callback, int value, int flags, TextStyleHolder state, int changed) {
        this.kind = 0;
        this.callback = callback;
        this.value = value;
        this.flags = flags;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0: {
                Compose.Composer composer = (Compose.Composer)object;
                ((Integer)object2).getClass();
                // Bit 1 is forced into the stored flags before the composable call.
                int bannerFlags = Compose.ComposeFlags.updateFlags(this.changed | 1);
                TextStyleHolder textStyleHolder = (TextStyleHolder)this.state;
                TextMeasures.MeasureMath.text((String) this.callback, this.value, this.flags, textStyleHolder, composer, bannerFlags);
                return Units.Unit.INSTANCE;
            }
            default: {
                Compose.Composer composer = (Compose.Composer)object;
                ((Integer)object2).intValue();
                int bannerFlags = Compose.ComposeFlags.updateFlags(this.changed | 1);
                Counters.counter(this.value, this.flags, (Callbacks.Action1) this.callback, (Callbacks.Action1) this.state, composer, bannerFlags);
                return Units.Unit.INSTANCE;
            }
        }
    }
}
