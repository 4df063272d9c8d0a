/*
 * Replays a composable that takes only a flags word and a composer, chosen by variant from twelve
 * branches that lead to nine distinct targets. invoke casts the first argument to the composer and
 * checks that the second is non-null, then calls the target with banner(changed | 1) followed by
 * the composer. Here the flags come before the composer, which is the reverse of the
 * label-and-action invokers. Every branch returns B2.s_2.casketine. No other state is captured, so
 * two instances with equal changed and variant values render identically.
 */
package app.session;

import app.chat.ProfileRoutes;
import app.quiz.ChatContentKt;
import app.quiz.PollComposables;
import app.ui.ComposeHelpers;
import app.ui.text.TipsScreenKt;

/**
 * Composables that take only a flags word; changed holds that word and gets bit 0 set.
 */
public final class TimedInvoker implements O2.e_2 {
    /**
     * Values 0 to 10 each have their own case. For example, variant 3 renders tipsScreen exactly
     * as variant 2 does.
     */
    public final int variant;
    /**
     * changed is the only data this class carries into the composables. Its bit 0 is forced on at
     * call time, so both 8 and 9 end up as 9 before banner.
     */
    public final int changed;

    /**
     * changed comes before variant, the same order as the other invokers.
     */
    public TimedInvoker(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Pairs 2 and 3, 4 and 5, and 6 and 7 call the same composable; only the variant number
        // differs.
        switch (this.variant) {
            case 0:
                // The cast runs before the null check, so a non-composer first argument throws
                // ClassCastException even when the second argument is null.
                O.m_2 composer = (O.m_2) obj;
                ((Integer) obj2).intValue();
                // changed | 1 sets bit 0 before banner; 8 becomes 9, 9 stays 9.
                ComposeHelpers.loadingContent(O.RuntimeBridge.banner(this.changed | 1), composer);
                return B2.s_2.casketine;
            case 1:
                O.m_2 composer2 = (O.m_2) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers.secondaryContent(O.RuntimeBridge.banner(this.changed | 1), composer2);
                return B2.s_2.casketine;
            case 2:
                O.m_2 composer3 = (O.m_2) obj;
                ((Integer) obj2).intValue();
                TipsScreenKt.tipsScreen(O.RuntimeBridge.banner(this.changed | 1), composer3);
                return B2.s_2.casketine;
            case 3:
                O.m_2 composer4 = (O.m_2) obj;
                ((Integer) obj2).intValue();
                TipsScreenKt.tipsScreen(O.RuntimeBridge.banner(this.changed | 1), composer4);
                return B2.s_2.casketine;
            case 4:
                O.m_2 composer5 = (O.m_2) obj;
                ((Integer) obj2).intValue();
                PollComposables.pollContent(O.RuntimeBridge.banner(this.changed | 1), composer5);
                return B2.s_2.casketine;
            case 5:
                O.m_2 composer6 = (O.m_2) obj;
                ((Integer) obj2).intValue();
                PollComposables.pollContent(O.RuntimeBridge.banner(this.changed | 1), composer6);
                return B2.s_2.casketine;
            case 6:
                O.m_2 composer7 = (O.m_2) obj;
                ((Integer) obj2).intValue();
                ChatContentKt.chatContent(O.RuntimeBridge.banner(this.changed | 1), composer7);
                return B2.s_2.casketine;
            case 7:
                O.m_2 composer8 = (O.m_2) obj;
                ((Integer) obj2).intValue();
                ChatContentKt.chatContent(O.RuntimeBridge.banner(this.changed | 1), composer8);
                return B2.s_2.casketine;
            case 8:
                O.m_2 composer9 = (O.m_2) obj;
                ((Integer) obj2).getClass();
                ProfileRoutes.profilePlaceholder(O.RuntimeBridge.banner(this.changed | 1), composer9);
                return B2.s_2.casketine;
            case 9:
                O.m_2 composer10 = (O.m_2) obj;
                ((Integer) obj2).getClass();
                ProfileRoutes.profileLoading(O.RuntimeBridge.banner(this.changed | 1), composer10);
                return B2.s_2.casketine;
            case 10:
                O.m_2 composer11 = (O.m_2) obj;
                ((Integer) obj2).intValue();
                // profileEmpty is the last fixed target. Any variant from 11 upward falls through
                // to the default branch.
                ProfileRoutes.profileEmpty(O.RuntimeBridge.banner(this.changed | 1), composer11);
                return B2.s_2.casketine;
            // Any variant above 10, or a negative one, renders profileFooter.
            default:
                O.m_2 composer12 = (O.m_2) obj;
                ((Integer) obj2).getClass();
                ProfileRoutes.profileFooter(O.RuntimeBridge.banner(this.changed | 1), composer12);
                return B2.s_2.casketine;
        }
    }
}
