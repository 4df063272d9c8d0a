/*
 * Captures a text, a Function0 and a Modifier and, on invoke, sends them to Screens.iconRow or
 * SurveyScreensKt.surveyRow. Both targets take text, action and modifier in that order, so the
 * only effect of which constructor ran is the kind it set.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.photo.SurveyScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Forwards a text, a modifier and an action to one of two composables, chosen by kind.
 */
public final class PairActionDispatcher implements Function2 {

    public final int kind;
    public final String text;
    public final Function0 action;
    public final Modifier modifier;
    public final int flags;

    /**
     * kind 0: the action comes before the modifier, as iconRow takes them.
     */
    public PairActionDispatcher(String title, Function0 action, Modifier modifier, int flags) {
        this.kind = 0; this.text = title; this.action = action; this.modifier = modifier; this.flags = flags;
    }

    /**
     * Takes the same values in a different order. Overload resolution goes by whether the second
     * argument is a Function0 or a Modifier, and this constructor sets kind 1, which routes to
     * surveyRow.
     */
    public PairActionDispatcher(String text, Modifier modifier, Function0 action, int flags) {
        this.kind = 1; this.text = text; this.modifier = modifier; this.action = action; this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        // Rejects a null changed value with NullPointerException; its content is otherwise unused.
        changed.getClass();
        switch (kind) {
            case 0: {
                Screens.iconRow(text, action, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 ends here.
            default: {
                SurveyScreensKt.surveyRow(text, action, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
