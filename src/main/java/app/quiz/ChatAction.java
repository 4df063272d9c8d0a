/*
 * Bundles four no-argument actions chosen by kind, each reading the same four untyped fields under
 * different casts. Kind 0 zeroes two int states, clears one state and sets a flag to false; kind 1
 * advances a counter and a page up to a cap; kind 2 builds a message from text states and hands it
 * on; kind 3, or any other kind, passes three state values to a Function3.
 */
package app.quiz;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.cards.TopFiveTopic;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class ChatAction implements Function0<Object> {
    public final int kind;
    /**
     * The fields hold different types per kind; storing the wrong type for a kind throws
     * ClassCastException only when invoke runs.
     */
    public final Object state;
    public final Object counter;
    public final Object value;
    public final Object callback;

    /**
     * Builds kind 1: value and counter are counters, callback is the list that caps the page,
     * state gets Tab.TESTS at the limit.
     */
    public ChatAction(Function1 state, List callback, MutableIntState value, MutableIntState counter) {
        this.kind = 1;
        this.state = state;
        this.callback = callback;
        this.value = value;
        this.counter = counter;
    }
    
    /**
     * Builds kind 3: value is the Function3, later called with the values of state, callback and
     * counter in that order.
     */
    public ChatAction(Function3 value, MutableState state, MutableState callback, MutableState counter) {
        this.kind = 3;
        this.value = value;
        this.state = state;
        this.callback = callback;
        this.counter = counter;
    }
    
    /**
     * Takes any kind, with arguments ordered value, counter, state, callback; kind 2 needs a list
     * of text states, a Function1, a TopFiveTopic and a Function0, in that order.
     */
    public ChatAction(Object value, Object counter, Object state, Object callback, int kind) {
        this.kind = kind;
        this.value = value;
        this.counter = counter;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object object = this.value;
        Object object2 = this.counter;
        Object object3 = this.callback;
        Object object4 = this.state;
        switch (kind) {
            case 0: {
                ((MutableIntState) object).setIntValue(0);
                ((MutableIntState) object2).setIntValue(0);
                ((MutableState) object4).setValue(null);
                ((MutableState) object3).setValue(Boolean.FALSE);
                return unit;
            }
            case 1: {
                // Neither counter moves on this path, so once value has reached the cap, every
                // further call repeats the Tab.TESTS call.
                if (((MutableIntState) object).getIntValue() >= GalleryScreenKt.SWIPE_CAP) {
                    ((Function1) object4).invoke(Tab.TESTS);
                    return unit;
                }
                MutableIntState count = (MutableIntState) object;
                count.setIntValue(count.getIntValue() + 1);

                MutableIntState page = (MutableIntState) object2;
                int nextPage = page.getIntValue() + 1;

                int size = ((List)object3).size();
                // The page is capped at the list size: page 4 with a 5-item list becomes 5, page 5
                // stays 5, and an empty list keeps page at 0.
                if (nextPage > size) {
                    nextPage = size;
                }
                page.setIntValue(nextPage);
                return unit;
            }
            case 2: {
                Iterable list = (ArrayList)object;
                ArrayList trimmed = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (MutableState entry : (Iterable<MutableState>) list) {
                    String text = (String) entry.getValue();
                    trimmed.add((StringsKt.trim((CharSequence) text).toString()));
                }
                ArrayList filled = new ArrayList();
                // Entries that were empty or held only whitespace drop out here, after trimming.
                for (Object item : trimmed) {
                    if (((String) item).length() > 0)
                        filled.add(item);
                }
                // Example: entries " a ", "" and "b" become "a; b" after the fixed prefix and
                // topic title; limit -1 means nothing is cut off. The message goes to counter
                // before callback runs.
                String message = 
                    "Мои пять «" + ((TopFiveTopic)object4).getTitle() + "»: " + 
                    CollectionsKt.joinToString(
                        filled, 
                        "; ", 
                        "", 
                        "", 
                        -1, "...",
                        null);

                ((Function1) object2).invoke(message);
                ((Function0) object3).invoke();
                return unit;
            }
            default: {
                String mode = (String) ((MutableState) object4).getValue();
                String id = (String) ((MutableState) object3).getValue();
                String body = (String) ((MutableState) object2).getValue();
                ((Function3) object).invoke(mode, id, body);
                return unit;
            }
        }
    }
}
