package app.quiz;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes the item's name into state; both kinds currently do the same thing.
 */
public final class StringSetAction implements Function0 {
    public final int kind;
    public final NamedItem style;
    public final MutableState state;

    public StringSetAction(NamedItem style, MutableState state, int kind) {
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
                return Unit.INSTANCE;
            }
            default: {
                String name2 = style.name;
                state.setValue(name2);
                return Unit.INSTANCE;
            }
        }
    }


}
