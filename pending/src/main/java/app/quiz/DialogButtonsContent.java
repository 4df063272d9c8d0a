package app.quiz;

import app.callbacks.StateSetterAction;
import app.cards.FieldSetter;
import app.theme.ButtonLabels;

/**
 * Each variant builds one dialog button bound to $expanded: 0 is "Закрыть", 1 and 2 are "Отмена"
 * and the default is "ОК".
 */
public final class DialogButtonsContent implements O2.e_2 {
    public final int variant;
    public final O.f0_2 $expanded;

    public DialogButtonsContent(O.f0_2 expanded, int variant) {
        this.variant = variant;
        this.$expanded = expanded;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            // The cached action in this case is created only when the slot is empty. coffer is
            // never consulted, so a later $expanded does not replace it.
            case 0: {
                O.m_2 composer = (O.m_2) composerArg;
                // When the low two bits of the flags equal 2 and bezel() is true, fern() runs and
                // no button is built. The same check opens every case.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    O.q_2 skippable = (O.q_2) composer;
                    if (skippable.bezel()) {
                        skippable.fern();
                        return B2.s_2.casketine;
                    }
                }
                long color = ButtonLabels.buttonColor;
                a0.l_2 base = a0.l_2.casketine;
                O.q_2 group = (O.q_2) composer;
                // Each case passes its own constant to folio before reading its slot.
                group.folio(1767877961);
                Object slot = group.garnetine();
                if (slot == O.l_2.casketine) {
                    slot = new StateSetterAction(this.$expanded, 17);
                    group.orchard(slot);
                }
                O2.a_2 action = (O2.a_2) slot;
                group.onyx(false);
                L.Z_2.honor("Закрыть", androidx.compose.foundation.layout.a_2.claspine(androidx.compose.foundation.a_2.coffer(7, action, base, null, false), 12), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, 6, 0, 131064);
                return B2.s_2.casketine;
            }
            case 1: {
                O.m_2 composer = (O.m_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    O.q_2 skippable = (O.q_2) composer;
                    if (skippable.bezel()) {
                        skippable.fern();
                        return B2.s_2.casketine;
                    }
                }
                long color = ButtonLabels.buttonColor;
                a0.l_2 base = a0.l_2.casketine;
                O.q_2 group = (O.q_2) composer;
                group.folio(-395337318);
                // The slot is rebuilt when coffer reports a new $expanded or when the slot holds
                // the empty marker. Otherwise the earlier FieldSetter is reused.
                boolean changed = group.coffer(this.$expanded);
                Object slot = group.garnetine();
                if (changed || slot == O.l_2.casketine) {
                    // The second argument is 24 here and 25 in case 2. This is the only difference
                    // between the two "Отмена" cases apart from the folio constant.
                    slot = new FieldSetter(this.$expanded, 24);
                    group.orchard(slot);
                }
                O2.a_2 action = (O2.a_2) slot;
                group.onyx(false);
                L.Z_2.honor("Отмена", androidx.compose.foundation.layout.a_2.claspine(androidx.compose.foundation.a_2.coffer(7, action, base, null, false), 12), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, 6, 0, 131064);
                return B2.s_2.casketine;
            }
            case 2: {
                O.m_2 composer = (O.m_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    O.q_2 skippable = (O.q_2) composer;
                    if (skippable.bezel()) {
                        skippable.fern();
                        return B2.s_2.casketine;
                    }
                }
                long color = ButtonLabels.buttonColor;
                a0.l_2 base = a0.l_2.casketine;
                O.q_2 group = (O.q_2) composer;
                group.folio(-395314465);
                boolean changed = group.coffer(this.$expanded);
                Object slot = group.garnetine();
                if (changed || slot == O.l_2.casketine) {
                    slot = new FieldSetter(this.$expanded, 25);
                    group.orchard(slot);
                }
                O2.a_2 action = (O2.a_2) slot;
                group.onyx(false);
                L.Z_2.honor("Отмена", androidx.compose.foundation.layout.a_2.claspine(androidx.compose.foundation.a_2.coffer(7, action, base, null, false), 12), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, 6, 0, 131064);
                return B2.s_2.casketine;
            }
            // This is the only case that passes emphasis, and its two flag values (196614 and
            // 131032) match QuitDialogContent, which also passes emphasis.
            default: {
                O.m_2 composer = (O.m_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    O.q_2 skippable = (O.q_2) composer;
                    if (skippable.bezel()) {
                        skippable.fern();
                        return B2.s_2.casketine;
                    }
                }
                long color = ButtonLabels.buttonColor;
                M0.B_2 emphasis = M0.B_2.fortitude;
                a0.l_2 base = a0.l_2.casketine;
                O.q_2 group = (O.q_2) composer;
                group.folio(1641172975);
                boolean changed = group.coffer(this.$expanded);
                Object slot = group.garnetine();
                if (changed || slot == O.l_2.casketine) {
                    slot = new FieldSetter(this.$expanded, 28);
                    group.orchard(slot);
                }
                O2.a_2 action = (O2.a_2) slot;
                group.onyx(false);
                L.Z_2.honor("ОК", androidx.compose.foundation.layout.a_2.claspine(androidx.compose.foundation.a_2.coffer(7, action, base, null, false), 12), color, 0L, null, emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, 196614, 0, 131032);
                return B2.s_2.casketine;
            }
        }
    }
}
