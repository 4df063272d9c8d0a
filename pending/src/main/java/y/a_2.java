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
            r.k_2 bookmarkStore,
            V_2 scrollConfig,
            boolean enabled,
            String label,
            f_2 scopeHolder,
            O2.a_2 action
    ) {
        super(bookmarkStore, scrollConfig, enabled, label, scopeHolder, action);
    }

    @Override
    public final void quartz(u_2 scope) {
        // writes the current engrave value into the receiver under the bezel key
        q_2.bezel.casketine(scope, engrave);
    }
}
