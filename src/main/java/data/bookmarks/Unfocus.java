package data.bookmarks;

import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.Interaction;

/**
 * Event that names the bookmark to remove, by reference.
 */
public final class RemoveItemEvent implements Interaction {

    public final FocusInteraction.Focus bookmark;

    public RemoveItemEvent(FocusInteraction.Focus bookmark) {
        this.bookmark = bookmark;
    }
}
