/*
 * Holds the arguments of one of five screen calls and replays that call when invoked with a
 * composer, choosing the target by variant. The fields are typed Object and cast per branch, so
 * what each field must hold depends on the variant. A mismatch throws ClassCastException from
 * invoke, not from the constructor.
 */
package app.quiz;

import app.cards.QuizScreens;
import app.chat.ProfileRoutes;
import tech.evrotia.deep.wire.BillingResponse;
import tech.evrotia.deep.wire.SeekerDto;
import java.util.List;

public final class PersonaScreenAction implements O2.e_2 {
    public final int variant;
    public final B2.c_2 $onBack;
    public final Object $onDelete;
    public final Object $onMore;
    public final Object $onOpenChat;
    public final Object $responses;
    public final Object $test;
    public final int $$changed;

    /**
     * General constructor where the caller chooses variant. It is the only way to reach variants
     * 0, 3 and 4 or higher, whose branches need types the other two constructors cannot store.
     */
    public PersonaScreenAction(Object test, Object responses, Object onDelete, B2.c_2 onBack, Object onMore, int changed, int variant) {
        this.variant = variant;
        this.$test = test;
        this.$responses = responses;
        this.$onDelete = onDelete;
        this.$onBack = onBack;
        this.$onMore = onMore;
        this.$onOpenChat = null;
        this.$$changed = changed;
    }

    /**
     * Fixes variant 2, the quiz-screen call. The list goes into $onDelete and the two strings into
     * $test and $responses, which are the positions case 2 casts.
     */
    public PersonaScreenAction(List onDelete, String test, String responses, O2.c_2 onBack, O2.a_2 onMore, int changed) {
        this.variant = 2;
        this.$onDelete = onDelete;
        this.$test = test;
        this.$responses = responses;
        this.$onBack = onBack;
        this.$onMore = onMore;
        this.$onOpenChat = null;
        this.$$changed = changed;
    }

    /**
     * Fixes variant 1, the detail call. The SeekerDto is stored in $responses, the list in
     * $onDelete and the string in $test, matching the casts in case 1.
     */
    public PersonaScreenAction(SeekerDto responses, List onDelete, String test, O2.e_2 onBack, O2.a_2 onMore, int changed) {
        this.variant = 1;
        this.$responses = responses;
        this.$onDelete = onDelete;
        this.$test = test;
        this.$onBack = onBack;
        this.$onMore = onMore;
        this.$onOpenChat = null;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every branch casts changed to Integer before the call, so a non-Integer value throws
        // first. Each branch hands on $$changed with bit 0 forced on: a stored 4 becomes 5.
        switch (this.variant) {
            case 0:
                ((Integer) changed).intValue();
                PersonaScreens.personaCard((String) this.$test, (String) this.$responses, (a0.o_2) this.$onDelete, (O2.c_2) this.$onBack, (BridgeLambda) this.$onMore, (O.m_2) composer, O.RuntimeBridge.banner(this.$$changed | 1));
                return B2.s_2.casketine;
            case 1:
                ((Integer) changed).intValue();
                PersonaDetailScreen.showDetail((SeekerDto) this.$responses, (List) this.$onDelete, (String) this.$test, (O2.e_2) this.$onBack, (O2.a_2) this.$onMore, (O.m_2) composer, O.RuntimeBridge.banner(this.$$changed | 1));
                return B2.s_2.casketine;
            case 2:
                ((Integer) changed).intValue();
                QuizScreens.quizScreen((List) this.$onDelete, (String) this.$test, (String) this.$responses, (O2.c_2) this.$onBack, (O2.a_2) this.$onMore, (O.m_2) composer, O.RuntimeBridge.banner(this.$$changed | 1));
                return B2.s_2.casketine;
            case 3:
                ((Integer) changed).intValue();
                // Case 3 reads $onDelete as an Enum and $responses as I2.a_2, so it can only be
                // built through the general constructor.
                QuizScreens.quizResult((String) this.$test, (I2.a_2) this.$responses, (Enum) this.$onDelete, (O2.c_2) this.$onBack, (O2.c_2) this.$onMore, (O.m_2) composer, O.RuntimeBridge.banner(this.$$changed | 1));
                return B2.s_2.casketine;
            // Variant 4 or any higher value takes this branch. $test must then be a BillingResponse,
            // and the other four fields must hold O2.a_2 actions.
            default:
                ((Integer) changed).intValue();
                ProfileRoutes.profileActions((BillingResponse) this.$test, (O2.a_2) this.$responses, (O2.a_2) this.$onDelete, (O2.a_2) this.$onBack, (O2.a_2) this.$onMore, (O.m_2) composer, O.RuntimeBridge.banner(this.$$changed | 1));
                return B2.s_2.casketine;
        }
    }
}
