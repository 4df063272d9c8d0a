package data.bookmarks;

import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Keeps a running list from a stream of events and publishes whether the list is non-empty.
 */
public final class BookmarkCollector implements FlowCollector {

    /**
     * 0 tracks Bookmark add and remove events; any other value tracks ItemId events.
     */
    public final int kind;

    public final ArrayList items;
    public final MutableState state;

    public BookmarkCollector(ArrayList arrayList, MutableState state, int kind) {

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
                else if (event instanceof RemoveItemEvent) {
                    // ArrayList.remove drops only the first match, so a bookmark added twice stays
                    // listed once.
                    this.items.remove(((RemoveItemEvent) event).bookmark);
                }
                break;
            }
            default: {
                event = (Interaction) emitted;
                if (event instanceof ItemId) {
                    this.items.add(event);
                }
                else if (event instanceof ItemRemoval) {
                    // ItemId does not override equals, so removal matches only the same ItemId
                    // instance.
                    this.items.remove(((ItemRemoval) event).id);
                }
                else if (event instanceof ItemCancel) {
                    this.items.remove(((ItemCancel) event).id);
                }
                break;
            }
        }
        // The flag is refreshed after every event, including ones that change nothing.
        boolean isEmpty = this.items.isEmpty();
        final Boolean value = !isEmpty;
        this.state.setValue(value);

        return Unit.INSTANCE;
    }
}
