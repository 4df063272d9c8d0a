/*
 * Stores a captured int into a state when invoked, then acts by kind: kind 0 adds one to the int
 * state in limit when its TalkOption is good, and kind 1 switches a second state to Tab.MESSAGES
 * and clears limit.
 */
package app.quiz;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.chat.Tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterAction implements Function0<Object> {
    public final int kind;
    public final int value;
    public final MutableState counter;
    public final Object state;
    public final MutableState limit;

    /**
     * Builds kind 1; the parameter named state lands in the counter field and the one named
     * counter in the state field, and invoke follows the fields.
     */
    public CounterAction(int value, MutableState state, MutableState counter, MutableState limit) {
        this.kind = 1;
        this.value = value;
        this.counter = state;
        this.state = counter;
        this.limit = limit;
    }

    public CounterAction(int value, TalkOption state, MutableState counter, MutableIntState limit) {
        this.kind = 0;
        this.value = value;
        this.state = state;
        this.counter = counter;
        this.limit = limit;
    }

    @Override
    public final Object invoke() {
        int i = this.value;
        Unit unit = Unit.INSTANCE;
        MutableState limit = this.limit;
        Object object2 = this.state;
        MutableState mutableState = this.counter;

        switch (kind) {
            case 0: {
                mutableState.setValue(i);
                if (((TalkOption)object2).good) {
                    // For kind 0, limit must hold a MutableIntState, as that constructor requires;
                    // the field type alone does not ensure it.
                    MutableIntState goodCount = (MutableIntState) limit;
                    goodCount.setIntValue(goodCount.getIntValue() + 1);
                }
                return unit;
            }
            default: {
                mutableState.setValue(i);
                mutableState = (MutableState) object2;
                mutableState.setValue(Tab.MESSAGES);
                limit.setValue(null);
                return unit;
            }
        }
        
    }

}
