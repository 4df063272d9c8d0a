/*
 * Captures one text and changed flags and, on invoke, sends the text with the Composer to one of
 * four composables by kind. Kinds 0 and 1 go to linkRow, 2 to textRow, 3 to chatHeader, and 4 or
 * any other value to surveyHeader.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chat.ChatComposables;
import app.photo.SurveyScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Forwards a single text to one of several composables, chosen by kind. */
public final class StringActionDispatcher implements Function2 {

    public final int kind;
    public final String text;
    public final int flags;

    public StringActionDispatcher(String text, int flags, int kind) {
        this.kind = kind; this.text = text; this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // changed has already been cast to Integer, so a non-Integer throws before the switch;
        // each case passes flags with bit 0 set, for example 8 as updateChangedFlags(9).
        switch (kind) {
            case 0:
                Screens.linkRow(text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                Screens.linkRow(text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 2:
                Screens.textRow(text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 3:
                ChatComposables.chatHeader(text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 4:
                SurveyScreensKt.surveyHeader(text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                SurveyScreensKt.surveyHeader(text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
