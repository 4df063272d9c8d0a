/*
 * Continuation frame for the suspend function MeasureMath.runSuspended. On resume it stores the
 * delivered result, flags its label and re-enters that function with itself as the state.
 */
package app.quiz;

import app.ui.text.MeasureMath;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public int label;
    public Object result;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // mark the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return MeasureMath.runSuspended(this);
    }
}
