/*
 * An interaction that carries the drag start it refers to, kept in a public final field.
 */
package data.bookmarks;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.Interaction;

public final class UpdateItemEvent implements Interaction {

    public final DragInteraction.Start item;

    public UpdateItemEvent(DragInteraction.Start item) {
        this.item = item;
    }
}
