/*
 * Wraps a deferred call to PersonaScreens.personaResults, which later receives a composer and a
 * change flag along with the stored tally list, index and callback, all passed on unchanged.
 */
package app.quiz;

import java.util.List;

/**
 * Every variant value leads to personaResults with the same arguments, so variant does not change
 * what is shown.
 */
public final class TallyListLauncher implements O2.e_2 {
    public final int variant;
    public final O2.c_2 $callback;
    public final int $tallyIndex;
    public final List $tallies;
    public final int $$changed;

    public TallyListLauncher(List tallies, int tallyIndex, O2.c_2 callback, int changed, int variant) {
        this.variant = variant;
        this.$tallies = tallies;
        this.$tallyIndex = tallyIndex;
        this.$callback = callback;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int variant = this.variant;
        O.m_2 composer = (O.m_2) composerArg;
        ((Integer) changed).intValue();
        switch (variant) {
            case 0:
                // Bit 0 is forced on before banner, so a stored $$changed of 4 is passed as 5.
                PersonaScreens.personaResults(this.$tallies, this.$tallyIndex, this.$callback, composer, O.RuntimeBridge.banner(this.$$changed | 1));
                return B2.s_2.casketine;
            default:
                PersonaScreens.personaResults(this.$tallies, this.$tallyIndex, this.$callback, composer, O.RuntimeBridge.banner(this.$$changed | 1));
                return B2.s_2.casketine;
        }
    }
}
