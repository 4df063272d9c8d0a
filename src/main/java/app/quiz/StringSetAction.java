/*
 * Writes the name of a captured NamedItem into a captured state each time it is invoked.
 */
package app.quiz;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringSetAction implements Function0 {
    public final int kind;
    public final NamedItem item;
    public final MutableState state;

    public StringSetAction(NamedItem item, MutableState state, int kind) {
        this.kind = kind;
        this.item = item;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind run the same write, so kind does not change the result; the
        // name is read at invoke time, not at construction.
        switch (kind) {
            case 0: {
                String name = item.name;
                state.setValue(name);
                return Unit.INSTANCE;
            }
            default: {
                String name2 = item.name;
                state.setValue(name2);
                return Unit.INSTANCE;
            }
        }
    }


}
