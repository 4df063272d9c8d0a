/*
 * Ends a press, and InteractionCollector removes that same Press instance from its list.
 */
package data.bookmarks;

import androidx.compose.foundation.interaction.PressInteraction;

/**
 * Releases the given press.
 */
public final class Release implements PressInteraction {

    public final Press press;

    public Release(Press press) {
        this.press = press;
    }
}
