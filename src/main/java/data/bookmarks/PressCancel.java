package data.bookmarks;

import androidx.compose.foundation.interaction.PressInteraction;

/**
 * Cancels the item with the given id.
 */
public final class ItemCancel implements PressInteraction {

    public final ItemId id;

    public ItemCancel(ItemId id) {
        this.id = id;
    }
}
