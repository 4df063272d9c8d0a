package data.bookmarks;

import androidx.compose.foundation.interaction.PressInteraction;

/**
 * A press at a packed position; equality is by reference.
 */
public final class Press implements PressInteraction {

    public final long pressPosition;

    public Press(long pressPosition) {
        this.pressPosition = pressPosition;
    }
}
