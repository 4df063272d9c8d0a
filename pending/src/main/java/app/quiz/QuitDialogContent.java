package app.quiz;

import app.theme.ButtonLabels;

/**
 * This class builds a single emphasised "Убрать" button whose click action is held in the group's
 * slot.
 */
public final class QuitDialogContent implements O2.e_2 {
    public final ButtonState $onBack;
    public final O.f0_2 $open;
    public final O.f0_2 $result;

    public QuitDialogContent(ButtonState onBack, O.f0_2 open, O.f0_2 result) {
        this.$onBack = onBack;
        this.$open = open;
        this.$result = result;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        O.m_2 composer = (O.m_2) composerArg;
        // When the low two bits of the flags equal 2 and bezel() is true, fern() runs and no
        // button is built.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            O.q_2 skippable = (O.q_2) composer;
            if (skippable.bezel()) {
                skippable.fern();
                return B2.s_2.casketine;
            }
        }
        long color = ButtonLabels.removeColor;
        M0.B_2 emphasis = M0.B_2.fortitude;
        a0.l_2 base = a0.l_2.casketine;
        O.q_2 group = (O.q_2) composer;
        group.folio(1767871249);
        // Only $onBack is checked here. A new $open or $result on its own keeps the DialogContent
        // built earlier.
        boolean changed = group.coffer(this.$onBack);
        Object slot = group.garnetine();
        if (changed || slot == O.l_2.casketine) {
            O.f0_2 result = this.$result;
            O.f0_2 open = this.$open;
            slot = new DialogContent(this.$onBack, open, result, 0);
            group.orchard(slot);
        }
        O2.a_2 action = (O2.a_2) slot;
        group.onyx(false);
        L.Z_2.honor("Убрать", androidx.compose.foundation.layout.a_2.claspine(androidx.compose.foundation.a_2.coffer(7, action, base, null, false), 12), color, 0L, null, emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, 196614, 0, 131032);
        return B2.s_2.casketine;
    }
}
