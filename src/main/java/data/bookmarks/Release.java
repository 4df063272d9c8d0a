package data.bookmarks;

import androidx.compose.foundation.interaction.PressInteraction;

/**
 * Removes the item with the given id.
 */
public final class ItemRemoval implements PressInteraction {

    public final ItemId id;

    public ItemRemoval(ItemId id) {
        this.id = id;
    }
}
