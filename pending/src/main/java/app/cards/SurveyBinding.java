package app.cards;

import app.chat.ProfileRoutes;
import app.quiz.ActionRunner;
import app.session.SourceBase;

/**
 * Recomposition entry shared by two screens. Each constructor fixes the kind that decides how the
 * Object fields are cast back in invoke, so kind and field contents must stay paired.
 */
public final class SurveyBinding implements Actions.TwoArgAction {

    public final int kind;
    public final Object placeholder;
    public final Object vitalsText;
    public final Actions.OneArgAction confirmLabel;
    public final Actions.NoArgAction labels;
    public final Object onConfirm;
    public final Object onSelect;
    public final Object onDismiss;
    public final int changed;

    public SurveyBinding(ScreenBounds placeholder, String vitalsText, String onConfirm, String onSelect, String onDismiss, Actions.OneArgAction confirmLabel, Actions.NoArgAction labels, int changed) {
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
     * Kind 1 stores action objects and a SourceBase in fields whose names describe text. Only the
     * casts in the default branch read them that way.
     */
    public SurveyBinding(SourceBase placeholder, Actions.TwoArgAction vitalsText, Actions.OneArgAction confirmLabel, Actions.NoArgAction labels, Actions.OneArgAction onConfirm, Actions.NoArgAction onSelect, Actions.OneArgAction onDismiss, int changed) {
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
                Compose.Composer composer = (Compose.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = Compose.ChangeFlags.updateFlags(this.changed | 1);
                ActionRunner.surveyStep((ScreenBounds) this.placeholder, (String) this.vitalsText, (String) this.onConfirm, (String) this.onSelect, (String) this.onDismiss, this.confirmLabel, this.labels, composer, changedFlags);
                return Units.UnitValue.INSTANCE;
            }
            default: {
                Compose.Composer composer = (Compose.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = Compose.ChangeFlags.updateFlags(this.changed | 1);
                // The arguments go in the order sourceScreen takes them, not the field declaration
                // order. vitalsText here is a TwoArgAction, and onConfirm and onDismiss are
                // OneArgActions.
                ProfileRoutes.sourceScreen((SourceBase) this.placeholder, (Actions.TwoArgAction) this.vitalsText, this.confirmLabel, this.labels, (Actions.OneArgAction) this.onConfirm, (Actions.NoArgAction) this.onSelect, (Actions.OneArgAction) this.onDismiss, composer, changedFlags);
                return Units.UnitValue.INSTANCE;
            }
        }
    }
}
