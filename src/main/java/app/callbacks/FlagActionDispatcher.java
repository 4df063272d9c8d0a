/*
 * Captures a text, a boolean, a Function0 and changed flags. On invoke it passes them in that same
 * order, plus the Composer, to switchRow, chatToggle or surveyToggle according to kind.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chat.ChatComposables;
import app.photo.SurveyScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Forwards a text, a flag and an action to one of several composables, chosen by kind. */
public final class FlagActionDispatcher implements Function2 {

    /**
     * 0 selects switchRow, 1 selects chatToggle, and any other value selects surveyToggle.
     */
    public final int kind;
    public final String text;
    public final boolean flag;
    public final Function0 action;
    public final int flags;

    /**
     * selected is stored as flag and reaches each target as its second argument.
     */
    public FlagActionDispatcher(String text, boolean selected, Function0 action, int flags, int kind) {
        this.kind = kind; this.text = text; this.flag = selected; this.action = action; this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // changed was cast to Integer just before, so a non-Integer value throws
        // ClassCastException for every kind before any target runs.
        switch (kind) {
            case 0:
                // flags goes out with bit 0 set: 0 is sent as updateChangedFlags(1).
                Screens.switchRow(text, flag, action, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                ChatComposables.chatToggle(text, flag, action, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                SurveyScreensKt.surveyToggle(text, flag, action, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
