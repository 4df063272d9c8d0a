/*
 * Stores a label, one action and a flags word, and replays them into one of six screen composables
 * when invoked. invoke casts the first argument to the composer and unboxes the second, so a null
 * or non-Integer second argument throws before anything renders. It then passes name, action, the
 * composer and banner(changed | 1) to the branch chosen by variant. Every branch returns the same
 * B2.s_2.casketine value. All fields are final and set once, so an instance always re-renders the
 * same screen with the same inputs.
 */
package app.session;

import app.callbacks.AuthScreen;
import app.chat.ProfileRoutes;
import app.quiz.ChatProfileScreens;
import app.recall.ui.RecallScreenKt;
import app.ui.ComposeHelpers;

/**
 * Screens that take a label and one action; variant picks which.
 */
public final class ParamInvoker implements O2.e_2 {
    public final int variant;
    /**
     * name and action are forwarded unchanged, in the same order (name first, then action), to
     * every target.
     */
    public final String name;
    public final O2.a_2 action;
    /**
     * The raw changed value is never passed on; every branch first sets bit 0 and runs it through
     * banner.
     */
    public final int changed;

    /**
     * changed comes before variant; swapping them compiles but calls the wrong screen.
     */
    public ParamInvoker(String name, O2.a_2 action, int changed, int variant) {
        this.variant = variant;
        this.name = name;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 to 4 have fixed targets; any other value, including negatives, renders
        // profileField.
        switch (this.variant) {
            case 0:
                // The composer cast comes before the unboxing check, so a wrong first argument
                // fails with ClassCastException first.
                O.m_2 composer = (O.m_2) obj;
                ((Integer) obj2).intValue();
                // changed | 1 sets bit 0 before banner; for example 2 becomes 3.
                int flags = O.RuntimeBridge.banner(this.changed | 1);
                ComposeHelpers.labeledActionContent(this.name, this.action, composer, flags);
                return B2.s_2.casketine;
            case 1:
                O.m_2 composer2 = (O.m_2) obj;
                ((Integer) obj2).intValue();
                int flags2 = O.RuntimeBridge.banner(this.changed | 1);
                AuthScreen.authPrompt(this.name, this.action, composer2, flags2);
                return B2.s_2.casketine;
            case 2:
                O.m_2 composer3 = (O.m_2) obj;
                ((Integer) obj2).intValue();
                int flags3 = O.RuntimeBridge.banner(this.changed | 1);
                ChatProfileScreens.chatProfileScreen(this.name, this.action, composer3, flags3);
                return B2.s_2.casketine;
            case 3:
                O.m_2 composer4 = (O.m_2) obj;
                ((Integer) obj2).intValue();
                // Cases 3 and 4 call banner inline instead of through a local, but the flags value
                // is computed the same way.
                RecallScreenKt.recallPrompt(this.name, this.action, composer4, O.RuntimeBridge.banner(this.changed | 1));
                return B2.s_2.casketine;
            case 4:
                O.m_2 composer5 = (O.m_2) obj;
                ((Integer) obj2).intValue();
                RecallScreenKt.recallEntry(this.name, this.action, composer5, O.RuntimeBridge.banner(this.changed | 1));
                return B2.s_2.casketine;
            default:
                O.m_2 composer6 = (O.m_2) obj;
                ((Integer) obj2).intValue();
                int flags4 = O.RuntimeBridge.banner(this.changed | 1);
                ProfileRoutes.profileField(this.name, this.action, composer6, flags4);
                return B2.s_2.casketine;
        }
    }
}
