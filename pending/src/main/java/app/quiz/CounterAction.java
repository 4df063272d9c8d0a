package app.quiz;

import app.common.Callbacks;
import app.common.Units;
import app.chat.ChatComposables;
import app.chat.Screens;
import app.compose.Compose;

import java.util.List;

/**
 * Kind 0 records the chosen option index and counts good answers; kind 1 stores the answer,
 * switches to the messages screen and clears limit.
 */
public final class CounterAction implements Callbacks.Action {
    public final int kind;
    public final int value;
    public final Compose.MutableState counter;
    public final Object state;
    public final Compose.MutableState limit;

    /**
     * The state argument is stored in the field counter and the counter argument in the field
     * state; the kind 1 branch depends on this mapping.
     */
    public CounterAction(int value, Compose.MutableState state, Compose.MutableState counter, Compose.MutableState limit) {
        this.kind = 1;
        this.value = value;
        this.counter = state;
        this.state = counter;
        this.limit = limit;
    }

    public CounterAction(int value, TalkOption state, Compose.MutableState counter, Compose.CounterState limit) {
        this.kind = 0;
        this.value = value;
        this.state = state;
        this.counter = counter;
        this.limit = limit;
    }

    @Override
    public final Object invoke() {
        int i = this.value;
        Units.Unit unit = Units.Unit.INSTANCE;
        Compose.MutableState mutableIntState = this.limit;
        Object object2 = this.state;
        Compose.MutableState mutableState = this.counter;

        switch (kind) {
            case 0: {
                // The index is stored for every option, but the limit counter grows only when the
                // option is marked good.
                mutableState.setValue(i);
                if (((TalkOption)object2).good) {
                    Compose.AnimatedInt animatedInt = (Compose.AnimatedInt)((Compose.CounterState)mutableIntState);
                    animatedInt.set(animatedInt.get() + 1);
                }
                return unit;
            }
            default: {
                final Integer n = i;
                final Integer answer = n;
                
                final List msgList = ChatComposables.messages;
                
                mutableState.setValue(answer);
                mutableState = (Compose.MutableState) object2;
                // After the answer is stored, the screen switches to MESSAGES and limit is
                // cleared.
                Screens screens = Screens.MESSAGES;
                mutableState.setValue(screens);
                mutableIntState.setValue(null);
                return unit;
            }
        }
        
    }

}
