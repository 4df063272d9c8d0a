package data.bookmarks;

/**
 * Identifies an item by a long value; equality is by reference.
 */
public final class ItemId implements ItemEvent {

    public final long value;

    public ItemId(long value) {
        this.value = value;
    }
}
