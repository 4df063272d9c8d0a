/*
 * Captures four arguments and changed flags through one of three constructors, each of which fixes
 * kind and spreads its arguments over first, second, third and flag. invoke then casts those
 * fields back to the parameter types of toggleRow, controlRow or profileCard, so each constructor
 * pairs only with its own case.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.chat.ChatComposables;
import app.ui2.Controls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tech.evrotia.deep.wire.CounterpartDto;
import tech.evrotia.deep.wire.PeekProfileResponse;

/** Forwards two values, a flag and a third value to one of three composables, chosen by kind. */
public final class ProfileActionDispatcher implements Function2 {

    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    /**
     * Every constructor stores its flags argument here. invoke forwards it, with bit 0 set,
     * as the target's changed flags.
     */
    public final int flags;

    /**
     * For kind 0, title goes to first, layoutModifier to second and onTap to third, and toggleRow
     * receives title, value, modifier and onTap in that order.
     */
    public ProfileActionDispatcher(int flags, Function0 onTap, Modifier layoutModifier, String title, boolean value) {
        this.kind = 0; this.first = title; this.flag = value; this.second = layoutModifier; this.third = onTap; this.flags = flags;
    }

    /**
     * For kind 1, second holds the Function1 and third the detail String, the order controlRow
     * takes them.
     */
    public ProfileActionDispatcher(String title, Function1 onChange, String detail, boolean value, int flags) {
        this.kind = 1; this.first = title; this.second = onChange; this.third = detail; this.flag = value; this.flags = flags;
    }

    /**
     * For kind 2, profile and peer fill first and second, and onClick fills third.
     */
    public ProfileActionDispatcher(PeekProfileResponse profile, CounterpartDto peer, boolean highlighted, Function0 onClick, int flags) {
        this.kind = 2; this.first = profile; this.second = peer; this.flag = highlighted; this.third = onClick; this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Kinds 0 and 1 only reject a null changed value, while kind 2 also requires it to be an
        // Integer.
        switch (kind) {
            case 0:
                changedObj.getClass();
                Screens.toggleRow((String) first, flag, (Modifier) second, (Function0) third, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                changedObj.getClass();
                Controls.controlRow((String) first, (Function1) second, (String) third, flag, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changedObj).intValue();
                ChatComposables.profileCard((PeekProfileResponse) first, (CounterpartDto) second, flag, (Function0) third,
                        composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
