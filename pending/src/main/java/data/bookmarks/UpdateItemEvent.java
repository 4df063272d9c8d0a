package data.bookmarks;

/**
 * Event that carries the changed bookmark item; the reference is final.
 */
public final class UpdateItemEvent implements BookmarkEvent {

    public final BookmarkItem item;

    public UpdateItemEvent(BookmarkItem item) {
        this.item = item;
    }
}
