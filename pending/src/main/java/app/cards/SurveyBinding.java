/*
 * Composable restart lambda that replays one of two screens: kind 0 calls ActionRunner.surveyStep
 * and any other kind calls ProfileRoutes.sourceScreen. The two constructors share fields, so
 * placeholder, vitalsText, onConfirm, onSelect and onDismiss hold different types for each kind
 * and are cast back in invoke. Only the captured changed mask reaches the target, with its lowest
 * bit set and passed through updateChangedFlags. The incoming mask is unboxed and dropped.
 */
package app.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.chat.ProfileRoutes;
import app.quiz.ActionRunner;
import app.session.SourceBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurveyBinding implements Function2 {

    public final int kind;
    public final Object placeholder;
    public final Object vitalsText;
    public final Function1 confirmLabel;
    public final Function0 labels;
    public final Object onConfirm;
    public final Object onSelect;
    public final Object onDismiss;
    public final int changed;

    /**
     * Kind 0 stores a ScreenBounds and four Strings. surveyStep receives the Strings in the order
     * vitalsText, onConfirm, onSelect, onDismiss, which is the same order this constructor takes
     * them.
     */
    public SurveyBinding(ScreenBounds placeholder, String vitalsText, String onConfirm, String onSelect, String onDismiss, Function1 confirmLabel, Function0 labels, int changed) {
        this.kind = 0;
        this.placeholder = placeholder;
        this.vitalsText = vitalsText;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.confirmLabel = confirmLabel;
        this.labels = labels;
        this.changed = changed;
    }

    /**
     * Kind 1 stores a SourceBase, a Function2 and several Function1 or Function0 callbacks.
     * confirmLabel and labels have the same Function1 and Function0 types in both kinds, so they
     * need no cast.
     */
    public SurveyBinding(SourceBase placeholder, Function2 vitalsText, Function1 confirmLabel, Function0 labels, Function1 onConfirm, Function0 onSelect, Function1 onDismiss, int changed) {
        this.kind = 1;
        this.placeholder = placeholder;
        this.vitalsText = vitalsText;
        this.confirmLabel = confirmLabel;
        this.labels = labels;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionRunner.surveyStep((ScreenBounds) this.placeholder, (String) this.vitalsText, (String) this.onConfirm, (String) this.onSelect, (String) this.onDismiss, this.confirmLabel, this.labels, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The arguments go in the order sourceScreen takes them, not the field declaration
                // order. vitalsText here is a Function2, and onConfirm and onDismiss are
                // Function1s.
                ProfileRoutes.sourceScreen((SourceBase) this.placeholder, (Function2) this.vitalsText, this.confirmLabel, this.labels, (Function1) this.onConfirm, (Function0) this.onSelect, (Function1) this.onDismiss, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
