package data.bookmarks;

/**
 * Removes the item with the given id.
 */
public final class ItemRemoval implements ItemEvent {

    public final ItemId id;

    public ItemRemoval(ItemId id) {
        this.id = id;
    }
}
