/*
 * Runs once per launch without suspending. It reads middle, checks turned and selectedIndex, and
 * on a match makes a HapticBridge call before passing the index to onChange.
 */
package app.photo;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

/**
 * Coroutine body that passes the middle row's index to onChange, but only while turned is true
 * and the index differs from selectedIndex.
 */
public final class ValueChangeNotifier extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int selectedIndex;
    public final HapticFeedback haptics;
    public final Function1 onChange;
    public final State middle;
    public final MutableState turned;

    public ValueChangeNotifier(int selectedIndex, HapticFeedback haptics, Function1 onChange, State middle, MutableState turned, Continuation completion) {
        super(2, completion);
        this.selectedIndex = selectedIndex;
        this.haptics = haptics;
        this.onChange = onChange;
        this.middle = middle;
        this.turned = turned;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch builds a fresh instance with the same captured values and the new
        // continuation. selectedIndex is fixed per instance, so a newer selection needs a new
        // instance.
        return new ValueChangeNotifier(selectedIndex, haptics, onChange, middle, turned, completion);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return ((ValueChangeNotifier) create((CoroutineScope) arg0, (Continuation) arg1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // A null middle index means nothing is reported and no haptic call is made.
        Integer middleIndex = (Integer) middle.getValue();

        if (middleIndex != null) {
            // Comparing with selectedIndex keeps a repeat launch on an unchanged index from
            // calling onChange again. For example, selectedIndex 3 with middle 3 does nothing,
            // while middle 4 reports 4.
            if (((Boolean) turned.getValue()).booleanValue() && middleIndex.intValue() != selectedIndex) {
                o0.HapticBridge.performHapticFeedback(haptics, 9);
                onChange.invoke(middleIndex);
            }
        }
        return Unit.INSTANCE;
    }
}
