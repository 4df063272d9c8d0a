package data.bookmarks;

/**
 * Event that carries one bookmark item to add; the item cannot be replaced afterwards.
 */
public final class AddItemEvent implements BookmarkEvent {

    public final BookmarkItem item;

    public AddItemEvent(BookmarkItem item) {
        this.item = item;
    }
}
