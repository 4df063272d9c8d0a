/*
 * Copies each value a flow emits into a ProduceStateScope via setValue, then returns Unit without
 * suspending. Both switch branches do the same, whatever variant holds.
 */
package app.flow;

import androidx.compose.runtime.ProduceStateScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ValueCollector implements FlowCollector {
    public final int variant;
    public final ProduceStateScope target;

    public ValueCollector(ProduceStateScope target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                this.target.setValue(obj);
                return Unit.INSTANCE;
            default:
                this.target.setValue(obj);
                return Unit.INSTANCE;
        }
    }
}
