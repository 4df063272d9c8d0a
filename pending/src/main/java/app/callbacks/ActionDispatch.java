/*
 * Bundles two data objects, two callback-slot objects, a flags value and a kind selector, and
 * renders one of six screens when invoked as a two-argument function. The constructor only stores
 * its arguments. invoke takes a Composer as its first argument, picks a screen by kind, casts the
 * stored objects to that screen's parameter types, and passes the flags with the lowest bit set.
 * Every branch returns Unit.INSTANCE.
 */
package app.callbacks;

import tech.evrotia.deep.wire.AppMode;
import tech.evrotia.deep.wire.RecallResponse;

import androidx.compose.runtime.Composer;
import app.cards.MultiChoiceOption;
import app.cards.QuizScreens;
import app.cards.ScreenBounds;
import app.cards.TimedOption;
import app.media.MediaSpec;
import app.photo.SurveyScreensKt;
import app.quiz.ChatContentKt;
import app.recall.ui.RecallScreenKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A single composable callback type for several screens, chosen by kind.
 */
public final class ActionDispatch implements Function2 {

    /**
     * 0 auth, 1 recall, 2 quiz, 3 multi-choice, 4 timed. Any other value shows the survey.
     */
    public final int kind;

    /**
     * The meaning of these depends on kind: for kind 1 the second object is a Function1 callback,
     * for kinds 3 and 4 it is a ScreenBounds, and in the other cases it is a String or AppMode.
     */
    public final Object first;
    public final Object second;
    /**
     * The stored objects must have the types that the kind's screen expects, or invoke throws
     * ClassCastException.
     */
    public final Function firstAction;
    /**
     * This slot holds a Function1 in kinds 1, 3, 4 and the default, but in kind 2 it carries a
     * MediaSpec object.
     */
    public final Function secondAction;
    /**
     * Passed on with its lowest bit forced on. For example, 6 becomes 7 and 7 stays 7.
     */
    public final int flags;

    /**
     * The kind comes last in the parameter list even though its field is declared first, so
     * callers must pass it as the sixth argument.
     */
    public ActionDispatch(Object first, Object second, Function firstAction, Function secondAction, int flags, int kind) {

        this.kind = kind;

        this.first = first;
        this.second = second;

        this.firstAction = firstAction;
        this.secondAction = secondAction;

        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {

        // The composer argument is cast to Composer in every branch, so it must never be any other
        // type.
        switch (this.kind) {
            case 0: {
                AuthScreen.show(
                        (String) this.first,
                        (AppMode) this.second,
                        (Function2) this.firstAction,
                        (O2.g_2) this.secondAction,
                        (Composer) composer,
                        O.RuntimeBridge.banner(this.flags | 1)
                );
                // Unit.INSTANCE satisfies Function2's Object return for a screen call that yields
                // nothing.
                return Unit.INSTANCE;
            }
            case 1: {
                RecallScreenKt.show(
                        (RecallResponse) this.first,
                        (Function1) this.second,
                        (Function0) this.firstAction,
                        (Function0) this.secondAction,
                        (Composer) composer,
                        O.RuntimeBridge.banner(this.flags | 1)
                );
                return Unit.INSTANCE;
            }
            // Here the second callback slot is cast to MediaSpec rather than a function type.
            case 2: {
                QuizScreens.display(
                        (String) this.first,
                        (String) this.second,
                        (Function0) this.firstAction,
                        (MediaSpec) this.secondAction,
                        (Composer) composer,
                        O.RuntimeBridge.banner(this.flags | 1)
                );
                return Unit.INSTANCE;
            }
            // Cases 3 and 4 share one argument layout and differ only in the first object's type
            // and the ChatContentKt method called.
            case 3: {
                ChatContentKt.multiChoice(
                        (MultiChoiceOption) this.first,
                        (ScreenBounds) this.second,
                        (Function0) this.firstAction,
                        (Function1) this.secondAction,
                        (Composer) composer,
                        O.RuntimeBridge.banner(this.flags | 1)
                );
                return Unit.INSTANCE;
            }
            case 4: {
                ChatContentKt.timed(
                        (TimedOption) this.first,
                        (ScreenBounds) this.second,
                        (Function0) this.firstAction,
                        (Function1) this.secondAction,
                        (Composer) composer,
                        O.RuntimeBridge.banner(this.flags | 1)
                );
                return Unit.INSTANCE;
            }
            // Negative kinds and kinds above 4 land here, so kind 5 or -1 both show the survey and
            // require String objects in the first two slots.
            default: {
                SurveyScreensKt.survey(
                        (String) this.first,
                        (String) this.second,
                        (Function2) this.firstAction,
                        (Function1) this.secondAction,
                        (Composer) composer,
                        O.RuntimeBridge.banner(this.flags | 1)
                );
                return Unit.INSTANCE;
            }
        }
    }
}
