/*
 * Ends a focus, and InteractionCollector removes the first list entry equal to the referenced
 * Focus, so focus tracking stays paired.
 */
package data.bookmarks;

import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.Interaction;

/**
 * Names the focus that ended, by reference.
 */
public final class Unfocus implements Interaction {

    public final FocusInteraction.Focus focus;

    public Unfocus(FocusInteraction.Focus focus) {
        this.focus = focus;
    }
}
