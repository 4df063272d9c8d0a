package app.cards;

import java.util.List;

import app.chat.ProfileRoutes;
import app.fields.FieldSource;
import app.lists.ListSource;
import app.owners.ListOwner;
import app.quiz.ActionRunner;

/**
 * Recomposition entry for two screens. Kind 0 renders listContent and kind 1 the detail screen,
 * with the Object fields cast back per kind.
 */
public final class ListContentBinding implements Actions.TwoArgAction {
    public final int kind;
    public final String vitalsText;
    public final String confirmLabel;
    public final Object placeholder;
    public final Object labels;
    public final Units.FunctionBase onSelect;
    public final Object onConfirm;
    public final int changed;

    public ListContentBinding(String vitalsText, String confirmLabel, List placeholder, Actions.OneArgAction labels, Actions.TwoArgAction onSelect, Actions.OneArgAction onConfirm, int changed) {
        this.kind = 0;
        this.vitalsText = vitalsText;
        this.confirmLabel = confirmLabel;
        this.placeholder = placeholder;
        this.labels = labels;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    /**
     * Kind 1 keeps a ListSource in placeholder, a ListOwner in labels, a FieldSource in onConfirm
     * and a NoArgAction in onSelect. The default branch casts exactly these.
     */
    public ListContentBinding(ListSource placeholder, String vitalsText, String confirmLabel, ListOwner labels, FieldSource onConfirm, Actions.NoArgAction onSelect, int changed) {
        this.kind = 1;
        this.placeholder = placeholder;
        this.vitalsText = vitalsText;
        this.confirmLabel = confirmLabel;
        this.labels = labels;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Compose.Composer composer = (Compose.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = Compose.ChangeFlags.updateFlags(this.changed | 1);
                ActionRunner.listContent(this.vitalsText, this.confirmLabel, (List) this.placeholder, (Actions.OneArgAction) this.labels, (Actions.TwoArgAction) this.onSelect, (Actions.OneArgAction) this.onConfirm, composer, changedFlags);
                return Units.UnitValue.INSTANCE;
            }
            default: {
                Compose.Composer composer = (Compose.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The captured changed value, with its lowest bit set, drives updateFlags, as in
                // kind 0.
                int changedFlags = Compose.ChangeFlags.updateFlags(this.changed | 1);
                ProfileRoutes.detailScreen((ListSource) this.placeholder, this.vitalsText, this.confirmLabel, (ListOwner) this.labels, (FieldSource) this.onConfirm, (Actions.NoArgAction) this.onSelect, composer, changedFlags);
                return Units.UnitValue.INSTANCE;
            }
        }
    }
}
