package data.bookmarks;

import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Keeps a running list from a stream of interactions and publishes whether the list is non-empty.
 */
public final class InteractionCollector implements FlowCollector {

    /**
     * 0 tracks focus and unfocus interactions; any other value tracks press interactions.
     */
    public final int kind;

    public final ArrayList items;
    public final MutableState state;

    public InteractionCollector(ArrayList arrayList, MutableState state, int kind) {

        this.kind = kind;
        this.items = arrayList;
        this.state = state;
    }

    @Override
    public final Object emit(Object emitted, Continuation continuation) {
        Interaction event;
        switch (kind) {
            case 0: {
                event = (Interaction) emitted;
                if (event instanceof FocusInteraction.Focus) {
                    this.items.add(event);
                }
                else if (event instanceof Unfocus) {
                    // ArrayList.remove drops only the first match, so a focus added twice stays
                    // listed once.
                    this.items.remove(((Unfocus) event).focus);
                }
                break;
            }
            default: {
                event = (Interaction) emitted;
                if (event instanceof Press) {
                    this.items.add(event);
                }
                else if (event instanceof Release) {
                    // Press does not override equals, so removal matches only the same Press
                    // instance.
                    this.items.remove(((Release) event).press);
                }
                else if (event instanceof PressCancel) {
                    this.items.remove(((PressCancel) event).press);
                }
                break;
            }
        }
        // The flag is refreshed after every interaction, including ones that change nothing.
        boolean isEmpty = this.items.isEmpty();
        final Boolean value = !isEmpty;
        this.state.setValue(value);

        return Unit.INSTANCE;
    }
}
