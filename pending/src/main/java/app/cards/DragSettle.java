/*
 * Deferred swipe-settle action. Each call forwards the captured haptics, scope and five state
 * holders to QuizScreens.dragSettle with a direction of -1 or 1, or else snaps the drag offset
 * back to zero. The first constructor fixes the direction through its kind. The second always
 * builds kind 2, which reads dragOffset at call time to choose. The instance keeps the state
 * objects it was given, so anything dragSettle writes to them is seen by every other holder of the
 * same objects.
 */
package app.cards;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class DragSettle implements Function0 {

    public final HapticFeedback haptics;
    public final CoroutineScope scope;
    public final MutableState statusMessage;
    public final MutableIntState banner;
    public final MutableState highlightedWord;
    public final MutableIntState selectedWord;
    public final MutableFloatState dragOffset;
    // 0 and 1 settle in a fixed direction, 2 decides from the drag offset
    public final int kind;

    public DragSettle(HapticFeedback haptics, CoroutineScope scope, MutableState statusMessage, MutableIntState banner, MutableState highlightedWord, MutableIntState selectedWord, MutableFloatState dragOffset, int kind) {
        this.kind = kind;
        this.haptics = haptics;
        this.scope = scope;
        this.statusMessage = statusMessage;
        this.banner = banner;
        this.highlightedWord = highlightedWord;
        this.selectedWord = selectedWord;
        this.dragOffset = dragOffset;
    }

    /**
     * Always sets kind 2, so callers get the offset-driven behaviour by picking this constructor
     * rather than by passing a kind.
     */
    public DragSettle(MutableFloatState dragOffset, HapticFeedback haptics, CoroutineScope scope, MutableState statusMessage, MutableIntState banner, MutableState highlightedWord, MutableIntState selectedWord) {
        this.kind = 2;
        this.haptics = haptics;
        this.scope = scope;
        this.statusMessage = statusMessage;
        this.banner = banner;
        this.highlightedWord = highlightedWord;
        this.selectedWord = selectedWord;
        this.dragOffset = dragOffset;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        switch (kind) {
            case 0:
                QuizScreens.dragSettle(this.haptics, this.scope, this.statusMessage, this.banner, this.highlightedWord, this.selectedWord, this.dragOffset, -1);
                return unitValue;
            case 1:
                QuizScreens.dragSettle(this.haptics, this.scope, this.statusMessage, this.banner, this.highlightedWord, this.selectedWord, this.dragOffset, 1);
                return unitValue;
            // Any kind other than 0 or 1 lands here, including a 2 passed to the first
            // constructor.
            default:
                List screens = QuizScreens.screens;
                MutableFloatState dragState = this.dragOffset;
                // Only an offset beyond 110 in either direction commits. Anything from -110 to 110
                // inclusive snaps back, so exactly 110.0 resets to 0.
                if (dragState.getFloatValue() > 110.0f) {
                    // Example: an offset of 150 settles with direction 1 and -200 settles with -1.
                    // An offset of 40 is reset to 0 without calling dragSettle or touching the
                    // haptics or the other states.
                    QuizScreens.dragSettle(this.haptics, this.scope, this.statusMessage, this.banner, this.highlightedWord, this.selectedWord, dragState, 1);
                } else if (dragState.getFloatValue() < -110.0f) {
                    QuizScreens.dragSettle(this.haptics, this.scope, this.statusMessage, this.banner, this.highlightedWord, this.selectedWord, dragState, -1);
                } else {
                    dragState.setFloatValue(0.0f);
                }
                return unitValue;
        }
    }
}
