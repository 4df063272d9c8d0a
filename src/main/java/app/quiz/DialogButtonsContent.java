/*
 * Draws one text button of a dialog, chosen by variant. Variant 0 shows "Закрыть", 1 and 2 show
 * "Отмена", and 3 or higher shows a bold "ОК". Every case follows the same steps: the skip check,
 * then a click action remembered inside a replace group, then a padded clickable Text in
 * ButtonLabels.buttonColor. Each click action is built around the shared $expanded state with a
 * per-case code, through StateSetterAction in case 0 and FieldSetter in the others.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import app.callbacks.StateSetterAction;
import app.cards.FieldSetter;
import app.theme.ButtonLabels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogButtonsContent implements Function2 {
    public final int variant;
    /**
     * $expanded is only handed on to the click actions. This class never reads or writes its value
     * itself.
     */
    public final MutableState $expanded;

    public DialogButtonsContent(MutableState expanded, int variant) {
        this.variant = variant;
        this.$expanded = expanded;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            // The cached action in this case is created only when the slot is empty. changed is
            // never consulted, so a later $expanded does not replace it.
            case 0: {
                Composer composer = (Composer) composerArg;
                // When the low two bits of the flags equal 2 and getSkipping() is true, skipToGroupEnd() runs and
                // no button is built. The same check opens every case.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                long color = ButtonLabels.buttonColor;
                Modifier base = Modifier.Companion;
                // Each case passes its own constant to startReplaceGroup before reading its slot.
                composer.startReplaceGroup(1767877961);
                Object slot = composer.rememberedValue();
                if (slot == Composer.Companion.getEmpty()) {
                    // StateSetterAction receives code 17. No other case uses this class.
                    slot = new StateSetterAction(this.$expanded, 17);
                    composer.updateRememberedValue(slot);
                }
                Function0 action = (Function0) slot;
                // Every startReplaceGroup is closed by endReplaceGroup before Text runs. Leaving a
                // group open would misalign the composer's group structure for every call that
                // follows.
                composer.endReplaceGroup();
                // The remembered action becomes the click handler given to clickable on the empty
                // base modifier. Padding of 12 is applied to that result, and the finished
                // modifier goes to Text together with the label and color.
                L.TextBridge.Text("Закрыть", androidx.compose.foundation.layout.PaddingBridge.padding(androidx.compose.foundation.BackgroundAndClickable.clickable(7, action, base, null, false), 12), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131064);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                long color = ButtonLabels.buttonColor;
                Modifier base = Modifier.Companion;
                composer.startReplaceGroup(-395337318);
                // The slot is rebuilt when changed reports a new $expanded or when the slot holds
                // the empty marker. Otherwise the earlier FieldSetter is reused.
                boolean changed = composer.changed(this.$expanded);
                Object slot = composer.rememberedValue();
                if (changed || slot == Composer.Companion.getEmpty()) {
                    // The second argument is 24 here and 25 in case 2. This is the only difference
                    // between the two "Отмена" cases apart from the startReplaceGroup constant.
                    slot = new FieldSetter(this.$expanded, 24);
                    composer.updateRememberedValue(slot);
                }
                // The cast needs the slot to hold a Function0. Because each case opens its own
                // group, a slot holds only the action that same case stored.
                Function0 action = (Function0) slot;
                composer.endReplaceGroup();
                L.TextBridge.Text("Отмена", androidx.compose.foundation.layout.PaddingBridge.padding(androidx.compose.foundation.BackgroundAndClickable.clickable(7, action, base, null, false), 12), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131064);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                long color = ButtonLabels.buttonColor;
                Modifier base = Modifier.Companion;
                composer.startReplaceGroup(-395314465);
                boolean changed = composer.changed(this.$expanded);
                Object slot = composer.rememberedValue();
                if (changed || slot == Composer.Companion.getEmpty()) {
                    slot = new FieldSetter(this.$expanded, 25);
                    composer.updateRememberedValue(slot);
                }
                Function0 action = (Function0) slot;
                composer.endReplaceGroup();
                L.TextBridge.Text("Отмена", androidx.compose.foundation.layout.PaddingBridge.padding(androidx.compose.foundation.BackgroundAndClickable.clickable(7, action, base, null, false), 12), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131064);
                return Unit.INSTANCE;
            }
            // Covers variant 3 and every higher value. This is the only case that passes a bold
            // weight to Text, and the flag arguments of that Text call differ from the other cases
            // along with it.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                long color = ButtonLabels.buttonColor;
                FontWeight emphasis = FontWeight.Companion.getBold();
                Modifier base = Modifier.Companion;
                composer.startReplaceGroup(1641172975);
                boolean changed = composer.changed(this.$expanded);
                Object slot = composer.rememberedValue();
                if (changed || slot == Composer.Companion.getEmpty()) {
                    // FieldSetter receives code 28 here. As in cases 1 and 2, a changed $expanded
                    // rebuilds the action, which case 0 never does.
                    slot = new FieldSetter(this.$expanded, 28);
                    composer.updateRememberedValue(slot);
                }
                Function0 action = (Function0) slot;
                composer.endReplaceGroup();
                L.TextBridge.Text("ОК", androidx.compose.foundation.layout.PaddingBridge.padding(androidx.compose.foundation.BackgroundAndClickable.clickable(7, action, base, null, false), 12), color, 0L, null, emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131032);
                return Unit.INSTANCE;
            }
        }
    }
}
