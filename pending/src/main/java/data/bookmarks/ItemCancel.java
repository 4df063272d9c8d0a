package data.bookmarks;

/**
 * Cancels the item with the given id.
 */
public final class ItemCancel implements ItemEvent {

    public final ItemId id;

    public ItemCancel(ItemId id) {
        this.id = id;
    }
}
