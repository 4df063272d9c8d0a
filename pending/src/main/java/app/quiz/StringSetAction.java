package app.quiz;

import app.common.Callbacks;
import app.common.Units;
import app.compose.Compose;

/**
 * Writes the item's name into state; both kinds currently do the same thing.
 */
public final class StringSetAction implements Callbacks.Action {
    public final int kind;
    public final NamedItem style;
    public final Compose.MutableState state;

    public StringSetAction(NamedItem style, Compose.MutableState state, int kind) {
        this.kind = kind;
        this.style = style;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The name is read when the action runs, not when it is built.
        switch (kind) {
            case 0: {
                String name = style.name;
                state.setValue(name);
                return Units.Unit.INSTANCE;
            }
            default: {
                String name2 = style.name;
                state.setValue(name2);
                return Units.Unit.INSTANCE;
            }
        }
    }


}
