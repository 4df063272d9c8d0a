/*
 * Stores up to three arguments plus key and changed, so that a two-argument invoke can call
 * seekerContent, duelScreen or profileEntry. Each constructor fixes variant by its parameter
 * types. invoke casts arg1 through arg3 back to those types, so the stored values must match the
 * variant. The first invoke argument is the composer. The second must be a non-null Integer, which
 * is checked and discarded.
 */
package app.session;

import app.chat.ProfileEntry;
import app.chat.ProfileRoutes;
import app.quiz.DuelScreenKt;
import app.quiz.Tab;
import app.ui.ComposeHelpers;

public final class ScopedInvoker implements O2.e_2 {
    /**
     * Set only by the constructors: 0 by the view-model one, 1 by the String one and 2 by the
     * ProfileEntry one. invoke sends any value other than 0 or 1 to profileEntry.
     */
    public final int variant;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int changed;
    public final int key;

    /**
     * Variant 1: duelScreen receives both key and changed.
     */
    public ScopedInvoker(String str, O2.c_2 action1, Tab tab, int key, int changed) {
        this.variant = 1;
        this.arg1 = str;
        this.arg2 = action1;
        this.arg3 = tab;
        this.key = key;
        this.changed = changed;
    }

    /**
     * Variant 2: key goes to profileEntry unchanged, while changed has its lowest bit set before
     * RuntimeBridge.banner.
     */
    public ScopedInvoker(ProfileEntry profileEntry, int key, a0.o_2 modifier, O2.c_2 action1, int changed) {
        this.variant = 2;
        this.arg1 = profileEntry;
        this.key = key;
        this.arg2 = modifier;
        this.arg3 = action1;
        this.changed = changed;
    }

    /**
     * Variant 0: key, view model, click handler and action reach seekerContent in that order,
     * followed by the composer and flags.
     */
    public ScopedInvoker(int key, SeekerViewModel seekerViewModel, O2.f_2 itemClickHandler, O2.a_2 action, int changed) {
        this.variant = 0;
        this.key = key;
        this.arg1 = seekerViewModel;
        this.arg2 = itemClickHandler;
        this.arg3 = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                O.m_2 composer = (O.m_2) obj;
                ((Integer) obj2).getClass();
                int flags = O.RuntimeBridge.banner(this.changed | 1);
                O2.f_2 itemClickHandler = (O2.f_2) this.arg2;
                O2.a_2 action = (O2.a_2) this.arg3;
                ComposeHelpers.seekerContent(this.key, (SeekerViewModel) this.arg1, itemClickHandler, action, composer, flags);
                return B2.s_2.casketine;
            case 1:
                O.m_2 composer2 = (O.m_2) obj;
                ((Integer) obj2).getClass();
                // Here key, with its lowest bit set, goes through RuntimeBridge.banner, and
                // changed is passed on untouched. For example, key 6 yields banner(7).
                DuelScreenKt.duelScreen((String) this.arg1, (O2.c_2) this.arg2, (Tab) this.arg3, composer2, O.RuntimeBridge.banner(this.key | 1), this.changed);
                return B2.s_2.casketine;
            default:
                O.m_2 composer3 = (O.m_2) obj;
                ((Integer) obj2).getClass();
                int flags2 = O.RuntimeBridge.banner(this.changed | 1);
                a0.o_2 modifier = (a0.o_2) this.arg2;
                O2.c_2 action12 = (O2.c_2) this.arg3;
                ProfileRoutes.profileEntry((ProfileEntry) this.arg1, this.key, modifier, action12, composer3, flags2);
                return B2.s_2.casketine;
        }
    }
}
