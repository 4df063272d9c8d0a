package data.bookmarks;

import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;

/**
 * Ends the hover that the given enter began.
 */
public final class HoverExit implements Interaction {

    public final HoverInteraction.Enter enter;

    public HoverExit(HoverInteraction.Enter enter) {
        this.enter = enter;
    }
}
