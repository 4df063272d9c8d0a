package data.bookmarks;

/**
 * Event that asks for items to be cleared, scoped by its target.
 */
public final class ClearItemsEvent implements BookmarkEvent {

    public final ClearTarget target;

    public ClearItemsEvent(ClearTarget target) {
        this.target = target;
    }
}
