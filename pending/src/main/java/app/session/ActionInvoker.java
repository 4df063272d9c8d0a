/*
 * Wraps one action and a changed value so that a two-argument invoke call reaches one of nine
 * functions, chosen by variant. invoke casts its first argument to the composer and its second to
 * Integer. It then passes the stored action, the composer and flags derived from changed to the
 * chosen function, and returns B2.s_2.casketine. All fields are final, so repeated invocations
 * always pass the same stored values.
 */
package app.session;

import app.callbacks.AuthScreen;
import app.chat.ProfileRoutes;
import app.photo.SurveyScreensKt;
import app.quiz.ChatContentKt;
import app.quiz.ScenarioScreens;
import app.recall.ui.RecallScreenKt;
import app.ui.ComposeHelpers;
import app.ui.text.MeasureMath;

public final class ActionInvoker implements O2.e_2 {
    /**
     * Selects the callee in invoke. Values 0 through 7 each pick one function; any other value,
     * negatives included, falls through to surveyScreen.
     */
    public final int variant;
    public final O2.a_2 arg;
    public final int changed;

    /**
     * Argument order: changed comes before variant; swapped values compile but call the wrong
     * screen.
     */
    public ActionInvoker(O2.a_2 action, int changed, int variant) {
        this.variant = variant;
        this.arg = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        O.m_2 composer = (O.m_2) obj;
        Integer num = (Integer) obj2;
        switch (variant) {
            case 0:
                // The Integer is read and then discarded. If it is null, unboxing throws
                // NullPointerException before any function is called.
                num.intValue();
                // OR-ing with 1 sets the lowest bit whatever changed held before
                // RuntimeBridge.banner derives the flags. For example, 4 becomes 5 and 5 stays 5.
                int flags = O.RuntimeBridge.banner(this.changed | 1);
                ComposeHelpers.actionContent(this.arg, composer, flags);
                return B2.s_2.casketine;
            case 1:
                num.intValue();
                int flags2 = O.RuntimeBridge.banner(this.changed | 1);
                AuthScreen.authButton(this.arg, composer, flags2);
                return B2.s_2.casketine;
            case 2:
                num.intValue();
                int flags3 = O.RuntimeBridge.banner(this.changed | 1);
                MeasureMath.measuredContent(this.arg, composer, flags3);
                return B2.s_2.casketine;
            case 3:
                num.intValue();
                int flags4 = O.RuntimeBridge.banner(this.changed | 1);
                ChatContentKt.chatAction(this.arg, composer, flags4);
                return B2.s_2.casketine;
            case 4:
                num.intValue();
                int flags5 = O.RuntimeBridge.banner(this.changed | 1);
                ScenarioScreens.scenarioScreen(this.arg, composer, flags5);
                return B2.s_2.casketine;
            case 5:
                // getClass has the same effect as intValue in the other cases: a null argument
                // throws before recallScreen runs.
                num.getClass();
                int flags6 = O.RuntimeBridge.banner(this.changed | 1);
                RecallScreenKt.recallScreen(this.arg, composer, flags6);
                return B2.s_2.casketine;
            case 6:
                num.intValue();
                int flags7 = O.RuntimeBridge.banner(this.changed | 1);
                ProfileRoutes.profileAction(this.arg, composer, flags7);
                return B2.s_2.casketine;
            case 7:
                num.intValue();
                int flags8 = O.RuntimeBridge.banner(this.changed | 1);
                ProfileRoutes.profileSecondaryAction(this.arg, composer, flags8);
                return B2.s_2.casketine;
            default:
                num.intValue();
                int flags9 = O.RuntimeBridge.banner(this.changed | 1);
                SurveyScreensKt.surveyScreen(this.arg, composer, flags9);
                return B2.s_2.casketine;
        }
    }
}
