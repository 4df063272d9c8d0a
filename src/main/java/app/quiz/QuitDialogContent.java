/*
 * Draws the bold "Убрать" button of a dialog in ButtonLabels.removeColor. Its click action is a
 * ViewAction built from the back card and the $open and $result states. The action is kept in the
 * composer's remembered slot, so the same handler object is reused across recompositions until it
 * is rebuilt.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import app.theme.ButtonLabels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuitDialogContent implements Function2 {
    public final KeptCard $onBack;
    public final MutableState $open;
    public final MutableState $result;

    public QuitDialogContent(KeptCard onBack, MutableState open, MutableState result) {
        this.$onBack = onBack;
        this.$open = open;
        this.$result = result;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of the flags equal 2 and getSkipping() is true, skipToGroupEnd() runs and no
        // button is built.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        long color = ButtonLabels.removeColor;
        FontWeight emphasis = FontWeight.Companion.getBold();
        Modifier base = Modifier.Companion;
        composer.startReplaceGroup(1767871249);
        // Only $onBack is checked here. A new $open or $result on its own keeps the removal action
        // built earlier.
        boolean changed = composer.changed(this.$onBack);
        Object slot = composer.rememberedValue();
        if (changed || slot == Composer.Companion.getEmpty()) {
            // ViewAction receives the three captured values and code 0. The slot is also filled
            // when it still holds the empty marker, which happens on first composition.
            slot = new ViewAction(this.$onBack, this.$open, this.$result, 0);
            composer.updateRememberedValue(slot);
        }
        Function0 action = (Function0) slot;
        // The group is closed before Text so that the remembered slot stays paired with its own
        // startReplaceGroup.
        composer.endReplaceGroup();
        // The action becomes the click handler of clickable on the base modifier, padding of 12 is
        // applied to that result, and the bold weight is passed to Text.
        L.TextBridge.Text("Убрать", androidx.compose.foundation.layout.PaddingBridge.padding(androidx.compose.foundation.BackgroundAndClickable.clickable(7, action, base, null, false), 12), color, 0L, null, emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131032);
        return Unit.INSTANCE;
    }
}
