/*
 * Stores the six arguments of a screen call and replays it when invoked. Variant 0 goes to
 * PersonaScreens.personaScreen and any other value to ProfileRoutes.profileRoute, both taking the
 * arguments in the same order. The flags handed on are $$changed with bit 0 set.
 */
package app.quiz;

import app.chat.ProfileRoutes;

public final class ScreenContent implements O2.e_2 {
    public final int variant;
    public final int $$changed;
    public final O2.a_2 $action;
    public final long $color;
    public final String $subtitle;
    public final String $title;
    public final m0.f_2 $style;
    public final a0.o_2 $modifier;

    /**
     * Only variant 0 is told apart, so 1 and 7 both reach profileRoute. The changed argument of
     * invoke must be an Integer, or the cast throws before either call.
     */
    public ScreenContent(String title, String subtitle, m0.f_2 style, long color, a0.o_2 modifier, O2.a_2 action, int changed, int variant) {
        this.variant = variant;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$style = style;
        this.$color = color;
        this.$modifier = modifier;
        this.$action = action;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                ((Integer) changed).intValue();
                PersonaScreens.personaScreen(this.$title, this.$subtitle, this.$style, this.$color, this.$modifier, this.$action, (O.m_2) composer, O.RuntimeBridge.banner(this.$$changed | 1));
                return B2.s_2.casketine;
            default:
                ((Integer) changed).intValue();
                ProfileRoutes.profileRoute(this.$title, this.$subtitle, this.$style, this.$color, this.$modifier, this.$action, (O.m_2) composer, O.RuntimeBridge.banner(this.$$changed | 1));
                return B2.s_2.casketine;
        }
    }
}
