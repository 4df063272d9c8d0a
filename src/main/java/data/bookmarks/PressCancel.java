/*
 * Marks a press as cancelled, and InteractionCollector then drops that Press from its list.
 */
package data.bookmarks;

import androidx.compose.foundation.interaction.PressInteraction;

/**
 * Cancels the given press.
 */
public final class PressCancel implements PressInteraction {

    public final Press press;

    public PressCancel(Press press) {
        this.press = press;
    }
}
