package data.bookmarks;

import androidx.compose.foundation.interaction.PressInteraction;

/**
 * Identifies an item by a long value; equality is by reference.
 */
public final class ItemId implements PressInteraction {

    public final long value;

    public ItemId(long value) {
        this.value = value;
    }
}
