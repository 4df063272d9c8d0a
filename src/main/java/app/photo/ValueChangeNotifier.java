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
 * Coroutine body that passes the current value to onChange, but only while enabledState is true
 * and the value differs from target.
 */
public final class ValueChangeNotifier extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int target;
    public final HapticFeedback prefs;
    public final Function1 onChange;
    public final State valueState;
    public final MutableState enabledState;

    public ValueChangeNotifier(int target, HapticFeedback prefs, Function1 onChange, State valueState, MutableState enabledState, Continuation completion) {
        super(2, completion);
        this.target = target;
        this.prefs = prefs;
        this.onChange = onChange;
        this.valueState = valueState;
        this.enabledState = enabledState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ValueChangeNotifier(target, prefs, onChange, valueState, enabledState, completion);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return ((ValueChangeNotifier) create((CoroutineScope) arg0, (Continuation) arg1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // A null value means nothing has been chosen yet, and the body then returns without side
        // effects.
        Integer value2 = (Integer) valueState.getValue();

        if (value2 != null) {
            Integer num = Integer.valueOf(value2);
            num.intValue();

            if (((Boolean) enabledState.getValue()).booleanValue() && num.intValue() != target) {
                o0.b_2.casketine(prefs, 9);
                onChange.invoke(num);
            }
        }
        return Unit.INSTANCE;
    }
}
