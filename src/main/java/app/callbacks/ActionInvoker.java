/*
 * Calls a stored one-argument callback with a fixed argument picked by an integer kind, then
 * returns Unit. The argument may be a Boolean, a Tab, a ChatSection or a String. The callback's
 * own result is discarded, so whoever runs this function only ever gets Unit back.
 */
package app.callbacks;

import app.chat.ChatSection;
import app.quiz.Tab;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The kind and the callback are fixed at construction; invoke can run any number of times and
 * sends the same argument each time.
 */
public final class ActionInvoker implements Function0 {


    /**
     * Selects the argument; values 0 to 21 each have their own case, and every other value,
     * negative ones included, falls to the default.
     */
    public final int kind;

    /**
     * Raw Function1, so nothing checks at compile time that it accepts the Boolean, Tab,
     * ChatSection or String the chosen kind sends.
     */
    public final Function1 callback;

    public ActionInvoker(int kind,  Function1 callback) {

        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {

        // Several kinds send identical arguments: 0 and 7 send TRUE, 1 and 8 send FALSE, 9 and 10
        // send "icebreaker", 13, 15 and 18 send SEARCH, and 14 and 19 send SETTINGS.
        switch (this.kind) {
            case 0: {
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.callback.invoke(Tab.VITRINE);
                return Unit.INSTANCE;
            }
            case 3: {
                this.callback.invoke(Tab.TASTE);
                return Unit.INSTANCE;
            }
            case 4: {
                this.callback.invoke(Tab.TESTS);
                return Unit.INSTANCE;
            }
            case 5: {
                this.callback.invoke(Tab.PULSE);
                return Unit.INSTANCE;
            }
            case 6: {
                this.callback.invoke(Tab.ADVICE);
                return Unit.INSTANCE;
            }
            case 7: {
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 8: {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 9: {
                this.callback.invoke("icebreaker");
                return Unit.INSTANCE;
            }
            case 10: {
                this.callback.invoke("icebreaker");
                return Unit.INSTANCE;
            }
            case 11: {
                this.callback.invoke("dislike");
                return Unit.INSTANCE;
            }
            case 12: {
                this.callback.invoke("like");
                return Unit.INSTANCE;
            }
            case 13: {
                this.callback.invoke(ChatSection.SEARCH);
                return Unit.INSTANCE;
            }
            case 14: {
                this.callback.invoke(ChatSection.SETTINGS);
                return Unit.INSTANCE;
            }
            case 15: {
                this.callback.invoke(ChatSection.SEARCH);
                return Unit.INSTANCE;
            }
            case 16: {
                this.callback.invoke(ChatSection.LIKES);
                return Unit.INSTANCE;
            }
            case 17: {
                this.callback.invoke(ChatSection.MESSAGES);
                return Unit.INSTANCE;
            }
            case 18: {
                this.callback.invoke(ChatSection.SEARCH);
                return Unit.INSTANCE;
            }
            case 19: {
                this.callback.invoke(ChatSection.SETTINGS);
                return Unit.INSTANCE;
            }
            case 20: {
                this.callback.invoke(ChatSection.CLUB);
                return Unit.INSTANCE;
            }
            case 21: {
                this.callback.invoke("male");
                return Unit.INSTANCE;
            }
            // Reached for kind 22 and above and for negative kinds, so kind -1 also sends
            // "female".
            default: {
                this.callback.invoke("female");
                return Unit.INSTANCE;
            }
        }
    }
}
