package app.quiz;

import java.util.List;

/**
 * Each constructor fixes the variant. The two constructors differ only in the order of callback
 * and modifier, so swapping those arguments picks the other screen.
 */
public final class TallyListAction implements O2.e_2 {
    public final int variant;
    public final int $$changed;
    public final O2.c_2 $callback;
    public final a0.o_2 $modifier;
    public final int $tallyIndex;
    public final List $tallies;

    /**
     * This constructor sets variant 1, which shows tallyDialog.
     */
    public TallyListAction(List tallies, int tallyIndex, O2.c_2 callback, a0.o_2 modifier, int changed) {
        this.variant = 1;
        this.$tallies = tallies;
        this.$tallyIndex = tallyIndex;
        this.$callback = callback;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                ((Integer) changed).intValue();
                PersonaScreens.tallyList(this.$tallyIndex, O.d_2.banner(this.$$changed | 1), (O.m_2) composer, this.$callback, this.$modifier, this.$tallies);
                return B2.s_2.casketine;
            default:
                ((Integer) changed).intValue();
                PersonaDialogs.tallyDialog(this.$tallyIndex, O.d_2.banner(this.$$changed | 1), (O.m_2) composer, this.$callback, this.$modifier, this.$tallies);
                return B2.s_2.casketine;
        }
    }

    /**
     * This constructor sets variant 0, which shows tallyList.
     */
    public TallyListAction(List tallies, int tallyIndex, a0.o_2 modifier, O2.c_2 callback, int changed) {
        this.variant = 0;
        this.$tallies = tallies;
        this.$tallyIndex = tallyIndex;
        this.$modifier = modifier;
        this.$callback = callback;
        this.$$changed = changed;
    }
}
