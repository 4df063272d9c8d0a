package data.bookmarks;

import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;

/**
 * Event that asks for items to be cleared, scoped by its target.
 */
public final class ClearItemsEvent implements Interaction {

    public final HoverInteraction.Enter target;

    public ClearItemsEvent(HoverInteraction.Enter target) {
        this.target = target;
    }
}
