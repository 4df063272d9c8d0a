/*
 * Composable restart lambda with two shapes that share loosely typed fields: kind 0 replays
 * ActionRunner.listContent and kind 1 replays ProfileRoutes.detailScreen. Each constructor stores
 * its arguments under the same field names, and invoke casts them back to the types that
 * constructor accepted, so a field's real type depends on kind. The target receives the changed
 * mask captured at construction, after updateChangedFlags, not the mask passed in.
 */
package app.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat.ProfileRoutes;
import app.fields.FieldSource;
import app.lists.ListSource;
import app.owners.ListOwner;
import app.quiz.ActionRunner;

public final class ListContentBinding implements Function2 {
    public final int kind;
    public final String vitalsText;
    public final String confirmLabel;
    public final Object placeholder;
    public final Object labels;
    public final Function onSelect;
    public final Object onConfirm;
    public final int changed;

    /**
     * Kind 0 keeps a List in placeholder, a Function1 in labels, a Function2 in onSelect and a
     * Function1 in onConfirm, matching the casts in case 0.
     */
    public ListContentBinding(String vitalsText, String confirmLabel, List placeholder, Function1 labels, Function2 onSelect, Function1 onConfirm, int changed) {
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
     * and a Function0 in onSelect. The default branch casts exactly these.
     */
    public ListContentBinding(ListSource placeholder, String vitalsText, String confirmLabel, ListOwner labels, FieldSource onConfirm, Function0 onSelect, int changed) {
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
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionRunner.listContent(this.vitalsText, this.confirmLabel, (List) this.placeholder, (Function1) this.labels, (Function2) this.onSelect, (Function1) this.onConfirm, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Reached for every non-zero kind. Only the kind 1 constructor stores the types that
            // are cast below.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The captured changed value, with its lowest bit set, drives updateChangedFlags, as in
                // kind 0.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileRoutes.detailScreen((ListSource) this.placeholder, this.vitalsText, this.confirmLabel, (ListOwner) this.labels, (FieldSource) this.onConfirm, (Function0) this.onSelect, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
