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
 * settles a swipe as like or dislike, storing a HapticFeedback, a NoArgAction, a scope and a drag
 * state in fields named for inputs.
 */
public final class WordPairSubmit implements Function0<Unit> {

    public final int kind;
    public final MutableState focusedField;
    public final Object onDismiss;
    public final Object nicknameInput;
    public final Object usernameInput;
    public final Object requestFocus;
    public final Object actions;

    public WordPairSubmit(MutableState focusedField, CoroutineScope onDismiss, MutableState nicknameInput, MutableState usernameInput, MutableState requestFocus, String actions) {
        this.kind = 0;
        this.focusedField = focusedField;
        this.onDismiss = onDismiss;
        this.nicknameInput = nicknameInput;
        this.usernameInput = usernameInput;
        this.requestFocus = requestFocus;
        this.actions = actions;
    }

    public WordPairSubmit(HapticFeedback nicknameInput, Function0 usernameInput, CoroutineScope requestFocus, MutableFloatState onDismiss, MutableState focusedField, Function1 actions) {
        this.kind = 1;
        this.nicknameInput = nicknameInput;
        this.usernameInput = usernameInput;
        this.requestFocus = requestFocus;
        this.onDismiss = onDismiss;
        this.focusedField = focusedField;
        this.actions = actions;
    }

    @Override
    public final Unit invoke() {
        Unit unitValue = Unit.INSTANCE;
        Object usernameValue = this.usernameInput;
        Object actionsValue = this.actions;
        Object focusValue = this.requestFocus;
        Object nicknameValue = this.nicknameInput;
        Object dismissValue = this.onDismiss;
        switch (this.kind) {
            case 0: {
                MutableState submitting = this.focusedField;
                // The first state is an in-flight flag. While it is true the tap does nothing. It
                // is set true before the launch, so repeat taps are ignored from then on.
                if (!((Boolean) submitting.getValue()).booleanValue()) {
                    MutableState nicknameState = (MutableState) nicknameValue;
                    String strTrimmed = StringsKt.trim((CharSequence) nicknameState.getValue()).toString();
                    int length = strTrimmed.length();
                    MutableState errorState = (MutableState) usernameValue;
                    // The text is trimmed before the length check, so " a " counts as 1 and shows
                    // the error. Two or more characters clear the error and proceed.
                    if (length < 2) {
                        errorState.setValue("Напишите пару слов");
                    } else {
                        errorState.setValue(null);
                        submitting.setValue(Boolean.TRUE);
                        CoroutineScope repository = (CoroutineScope) dismissValue;
                        MutableState focusState = (MutableState) focusValue;
                        String label = (String) actionsValue;
                        // The task receives the trimmed text, not the raw state value.
                        BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, task) -> SaveTableAnswerKt.saveTableAnswer(strTrimmed, submitting, nicknameState, repository, focusState, label, errorState, task));
                    }
                }
                return unitValue;
            }
            default: {
                MutableFloatState dragOffsetState = (MutableFloatState) dismissValue;
                float offset = dragOffsetState.getFloatValue();
                MutableState status = this.focusedField;
                HapticFeedback viewModelState = (HapticFeedback) nicknameValue;
                CoroutineScope scope = (CoroutineScope) focusValue;
                Function1 oneArgAction = (Function1) actionsValue;
                // Beyond 85 in either direction commits; -85 to 85 inclusive snaps back to 0. Both
                // commits give haptic feedback and record the status before launching. Only a like also
                // runs the extra NoArgAction.
                if (offset > 85.0f) {
                    o0.b_2.casketine(viewModelState, 0);
                    status.setValue("like");
                    ((Function0) usernameValue).invoke();
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, task) -> LikeTaskKt.likeTask(oneArgAction, task));
                } else if (dragOffsetState.getFloatValue() < -85.0f) {
                    o0.b_2.casketine(viewModelState, 0);
                    status.setValue("dislike");
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, task) -> DislikeDelayed720Kt.dislikeDelayed720(oneArgAction, task));
                } else {
                    dragOffsetState.setFloatValue(0.0f);
                }
                return unitValue;
            }
        }
    }
}
