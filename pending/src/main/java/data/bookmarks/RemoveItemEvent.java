package data.bookmarks;

/**
 * Event that names the bookmark to remove, by reference.
 */
public final class RemoveItemEvent implements BookmarkEvent {

    public final Bookmark bookmark;

    public RemoveItemEvent(Bookmark bookmark) {
        this.bookmark = bookmark;
    }
}
