package app.quiz;

import app.common.ArrayLists;
import app.common.Callbacks;
import app.common.CollectionUtils;
import app.common.TextUtils;
import app.common.Units;
import app.cards.TopFiveTopic;
import app.chat.ChatComposables;
import app.compose.Compose;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-purpose action whose fields are all Object and are cast per kind, so each constructor must
 * supply the types its kind's branch expects.
 */
public final class ChatAction implements Callbacks.Action {
    public final int kind;
    public final Object state;
    public final Object counter;
    public final Object value;
    public final Object callback;

    /**
     * Builds kind 1: value and counter are counters, callback is the list that caps the page,
     * state gets BridgeLambda.TESTS at the limit.
     */
    public ChatAction(Callbacks.Action1 state, List callback, Compose.CounterState value, Compose.CounterState counter) {
        this.kind = 1;
        this.state = state;
        this.callback = callback;
        this.value = value;
        this.counter = counter;
    }
    
    /**
     * Builds kind 3, which falls to the default branch and forwards three state values to the
     * click handler.
     */
    public ChatAction(Callbacks.ItemClickHandler value, Compose.MutableState state, Compose.MutableState callback, Compose.MutableState counter) {
        this.kind = 3;
        this.value = value;
        this.state = state;
        this.callback = callback;
        this.counter = counter;
    }
    
    public ChatAction(Object value, Object counter, Object state, Object callback, int kind) {
        this.kind = kind;
        this.value = value;
        this.counter = counter;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Units.Unit unit = Units.Unit.INSTANCE;
        Object object = this.value;
        Object object2 = this.counter;
        Object object3 = this.callback;
        Object object4 = this.state;
        switch (kind) {
            case 0: {
                ((Compose.AnimatedInt) ((Compose.CounterState) object)).set(0);
                ((Compose.AnimatedInt) ((Compose.CounterState) object2)).set(0);
                ((Compose.MutableState) object4).setValue(null);
                ((Compose.MutableState) object3).setValue(Boolean.FALSE);
                return unit;
            }
            case 1: {
                // Once the value counter reaches 21, the tap hands off through state and neither
                // counter changes.
                if (((Compose.AnimatedInt) ((Compose.CounterState) object)).get() >= 21) {
                    BridgeLambda anEnum = BridgeLambda.TESTS;
                    ((Callbacks.Action1) object4).invoke(anEnum);
                    return unit;
                }
                Compose.AnimatedInt blessing = (Compose.AnimatedInt)((Compose.CounterState) object);
                blessing.set(blessing.get() + 1);

                Compose.AnimatedInt page = (Compose.AnimatedInt)((Compose.CounterState) object2);
                // The page moves on by one but never past the list size; with 5 items, page 5
                // stays 5, so the page can equal the size.
                int pageIncr = page.get() + 1;

                int worsePage = ((List)object3).size();
                if (pageIncr > worsePage) {
                    pageIncr = worsePage;
                }
                page.set(pageIncr);
                return unit;
            }
            case 2: {
                Iterable list = (ArrayList)object;
                // Each entry is trimmed and empty ones are dropped, so the text only lists the
                // filled-in answers.
                ArrayList fine = new ArrayList(CollectionUtils.sizeOrDefault(list));
                for (Compose.MutableState entry : (Iterable<Compose.MutableState>) list) {
                    String text = (String) entry.getValue();
                    fine.add((TextUtils.trim(text).toString()));
                }
                ArrayList questionText = new ArrayList();
                for (Object item : fine) {
                    if (((String) item).length() > 0)
                        questionText.add(item);
                }
                // For entries " a ", "" and "b" under title T this gives "Мои пять «T»: a; b".
                String contacts = 
                    "Мои пять «" + ((TopFiveTopic)object4).title + "»: " + 
                    ArrayLists.join(
                        questionText, 
                        "; ", 
                        null, 
                        null, 
                        null, 
                        62);

                ((Callbacks.Action1) object2).invoke(contacts);
                ((Callbacks.Action) object3).invoke();
                return unit;
            }
            default: {
                List msgList = ChatComposables.messages;
                // Values are read at click time, and passed in the order state, callback, counter.
                String mode = (String) ((Compose.MutableState) object4).getValue();
                String id = (String) ((Compose.MutableState) object3).getValue();
                String body = (String) ((Compose.MutableState) object2).getValue();
                ((Callbacks.ItemClickHandler) object).invoke(mode, id, body);
                return unit;
            }
        }
    }
}
