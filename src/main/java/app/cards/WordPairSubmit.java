/*
 * Callback for either a text answer or a card swipe, depending on which constructor built it. The
 * text path trims the answer and rejects anything under two characters with an error message.
 * Otherwise it clears the error, marks the form busy and launches saveTableAnswer in the captured
 * scope. The swipe path reads the drag offset and either records a like or dislike and launches
 * the matching task, or snaps the offset back. Both launches use an empty context and the default
 * start, so the tasks run in the scope's own context.
 */
package app.cards;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import app.chat.DislikeDelayed720Kt;
import app.chat.LikeTaskKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Two actions on shared fields. Kind 0 validates a text entry and launches saveTableAnswer. Kind 1
 * settles a swipe as like or dislike. Each field holds one value for kind 0 and another for kind 1,
 * as its name says.
 */
public final class WordPairSubmit implements Function0<Unit> {

    /**
     * Set by the constructor to 0 for the text form or 1 for the swipe form. invoke treats every
     * non-zero value as the swipe form.
     */
    public final int kind;
    public final MutableState busyOrChoice;
    public final Object scopeOrOffset;
    public final Object answerOrHaptics;
    public final Object errorOrOnLike;
    public final Object questionOrScope;
    public final Object cityOrOnChoice;

    public WordPairSubmit(MutableState busy, CoroutineScope scope, MutableState answer, MutableState error, MutableState question, String city) {
        this.kind = 0;
        this.busyOrChoice = busy;
        this.scopeOrOffset = scope;
        this.answerOrHaptics = answer;
        this.errorOrOnLike = error;
        this.questionOrScope = question;
        this.cityOrOnChoice = city;
    }

    public WordPairSubmit(HapticFeedback haptics, Function0 onLike, CoroutineScope scope, MutableFloatState offset, MutableState choice, Function1 onChoice) {
        this.kind = 1;
        this.answerOrHaptics = haptics;
        this.errorOrOnLike = onLike;
        this.questionOrScope = scope;
        this.scopeOrOffset = offset;
        this.busyOrChoice = choice;
        this.cityOrOnChoice = onChoice;
    }

    @Override
    public final Unit invoke() {
        Unit unitValue = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                MutableState submitting = this.busyOrChoice;
                // While busy is true, a call does nothing, so a repeated call returns before it
                // can launch another save.
                if (!((Boolean) submitting.getValue()).booleanValue()) {
                    MutableState answerState = (MutableState) this.answerOrHaptics;
                    String strTrimmed = StringsKt.trim((CharSequence) answerState.getValue()).toString();
                    int length = strTrimmed.length();
                    MutableState errorState = (MutableState) this.errorOrOnLike;
                    // Length is counted after trimming: "  a " gives 1 and shows the error, while
                    // " ok " gives 2 and submits.
                    if (length < 2) {
                        errorState.setValue("Напишите пару слов");
                    } else {
                        errorState.setValue(null);
                        // The error is cleared and busy is set before the launch, so a call made
                        // while the save is running stops at the guard above.
                        submitting.setValue(Boolean.TRUE);
                        CoroutineScope scope = (CoroutineScope) this.scopeOrOffset;
                        MutableState questionState = (MutableState) this.questionOrScope;
                        String city = (String) this.cityOrOnChoice;
                        // The lambda gets the trimmed text, not the raw state value, along with
                        // the states and the city it takes as arguments.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, task) -> SaveTableAnswerKt.saveTableAnswer(strTrimmed, submitting, answerState, scope, questionState, city, errorState, task));
                    }
                }
                return unitValue;
            }
            default: {
                MutableFloatState dragOffsetState = (MutableFloatState) this.scopeOrOffset;
                // Example: an offset of 120 records a like, -90 records a dislike, and 50 resets
                // the offset to 0 with no launch.
                float offset = dragOffsetState.getFloatValue();
                // busyOrChoice is a MutableState in both forms, so unlike the other fields it
                // needs no cast.
                MutableState choice = this.busyOrChoice;
                HapticFeedback haptics = (HapticFeedback) this.answerOrHaptics;
                CoroutineScope scope = (CoroutineScope) this.questionOrScope;
                Function1 onChoice = (Function1) this.cityOrOnChoice;
                // Beyond 85 in either direction commits; -85 to 85 inclusive snaps back to 0. Both
                // commits give haptic feedback and record the choice before launching. Only a like also
                // runs the extra NoArgAction.
                if (offset > 85.0f) {
                    o0.HapticBridge.performHapticFeedback(haptics, 0);
                    choice.setValue("like");
                    ((Function0) this.errorOrOnLike).invoke();
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, task) -> LikeTaskKt.likeTask(onChoice, task));
                } else if (dragOffsetState.getFloatValue() < -85.0f) {
                    o0.HapticBridge.performHapticFeedback(haptics, 0);
                    choice.setValue("dislike");
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, task) -> DislikeDelayed720Kt.dislikeDelayed720(onChoice, task));
                } else {
                    dragOffsetState.setFloatValue(0.0f);
                }
                return unitValue;
            }
        }
    }
}
