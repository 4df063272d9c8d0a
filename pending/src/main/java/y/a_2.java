package y;

import F0.f_2;
import F0.q_2;
import F0.u_2;

import n.V_2;
import n.w_2;

public final class a_2 extends w_2 {

    /**
     * engrave is public and mutable, and quartz reads it on each call, so assign it before the
     * scope is written.
     */
    public G0.a_2 engrave;

    public a_2(
            r.k_2 interactionSource,
            V_2 indicationNodeFactory,
            boolean enabled,
            String onClickLabel,
            f_2 role,
            O2.a_2 onClick
    ) {
        super(interactionSource, indicationNodeFactory, enabled, onClickLabel, role, onClick);
    }

    @Override
    public final void quartz(u_2 scope) {
        // writes the current engrave value into the receiver under the bezel key
        q_2.bezel.casketine(scope, engrave);
    }
}
