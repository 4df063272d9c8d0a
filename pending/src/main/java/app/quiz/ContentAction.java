package app.quiz;

/**
 * Variant 0 shows PersonaDialogs.dialog, and any other value shows PersonaFooter.footer. Both get
 * the same three values.
 */
public final class ContentAction implements O2.e_2 {
    public final int variant;
    public final int $$changed;
    public final a0.o_2 $modifier;
    public final String $subtitle;
    public final String $title;

    public ContentAction(String title, String subtitle, a0.o_2 modifier, int changed, int variant) {
        this.variant = variant;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                ((Integer) changed).intValue();
                PersonaDialogs.dialog(this.$title, this.$subtitle, this.$modifier, (O.m_2) composer, O.d_2.banner(this.$$changed | 1));
                return B2.s_2.casketine;
            default:
                ((Integer) changed).intValue();
                PersonaFooter.footer(this.$title, this.$subtitle, this.$modifier, (O.m_2) composer, O.d_2.banner(this.$$changed | 1));
                return B2.s_2.casketine;
        }
    }
}
