/*
 * An interaction that carries the drag start it refers to, held in a public final field.
 */
package data.bookmarks;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.Interaction;

public final class AddItemEvent implements Interaction {

    public final DragInteraction.Start item;

    public AddItemEvent(DragInteraction.Start item) {
        this.item = item;
    }
}
