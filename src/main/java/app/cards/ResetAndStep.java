/*
 * Callback that clears a state and moves an index. Kind 0 stores an empty list and resets the
 * index to 0. Every other kind stores null and steps the index back by one.
 */
package app.cards;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetAndStep implements Function0<Object> {

    public final MutableState dragOffset;
    public final MutableIntState currentIndex;
    public final int kind;

    public ResetAndStep(MutableState dragOffset, MutableIntState currentIndex, int kind) {
        this.kind = kind;
        this.dragOffset = dragOffset;
        this.currentIndex = currentIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.dragOffset.setValue(kotlin.collections.CollectionsKt.emptyList());
                this.currentIndex.setIntValue(0);
                return Unit.INSTANCE;
            case 1: {
                this.dragOffset.setValue(null);
                MutableIntState holder = this.currentIndex;
                // No lower bound is applied, so an index of 0 becomes -1. The default branch
                // repeats this for kinds above 1.
                holder.setIntValue(holder.getIntValue() - 1);
                return Unit.INSTANCE;
            }
            default: {
                this.dragOffset.setValue(null);
                MutableIntState holder = this.currentIndex;
                holder.setIntValue(holder.getIntValue() - 1);
                return Unit.INSTANCE;
            }
        }
    }
}
