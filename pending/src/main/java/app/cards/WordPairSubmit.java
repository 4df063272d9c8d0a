package app.cards;

import java.util.List;

import app.chat.DislikeDelayed720;
import app.chat.LikeTask;
import app.chat.ProfileRoutes;
import app.data.AppRepository;
import app.state.ViewModelState;
import app.state.ViewModelStateImpl;

/**
 * Two actions on shared fields. Kind 0 validates a text entry and launches WordPairTask. Kind 1
 * settles a swipe as like or dislike, storing a ViewModelState, a NoArgAction, a scope and a drag
 * state in fields named for inputs.
 */
public final class WordPairSubmit implements Actions.NoArgAction {

    public final int kind;
    public final Compose.MutableState focusedField;
    public final Object onDismiss;
    public final Object nicknameInput;
    public final Object usernameInput;
    public final Object requestFocus;
    public final Object actions;

    public WordPairSubmit(Compose.MutableState focusedField, AppRepository onDismiss, Compose.MutableState nicknameInput, Compose.MutableState usernameInput, Compose.MutableState requestFocus, String actions) {
        this.kind = 0;
        this.focusedField = focusedField;
        this.onDismiss = onDismiss;
        this.nicknameInput = nicknameInput;
        this.usernameInput = usernameInput;
        this.requestFocus = requestFocus;
        this.actions = actions;
    }

    public WordPairSubmit(ViewModelState nicknameInput, Actions.NoArgAction usernameInput, Scopes.CoroutineScopeBase requestFocus, Compose.DragState onDismiss, Compose.MutableState focusedField, Actions.OneArgAction actions) {
        this.kind = 1;
        this.nicknameInput = nicknameInput;
        this.usernameInput = usernameInput;
        this.requestFocus = requestFocus;
        this.onDismiss = onDismiss;
        this.focusedField = focusedField;
        this.actions = actions;
    }

    @Override
    public final Object invoke() {
        Units.UnitValue unitValue = Units.UnitValue.INSTANCE;
        Object usernameValue = this.usernameInput;
        Object actionsValue = this.actions;
        Object focusValue = this.requestFocus;
        Object nicknameValue = this.nicknameInput;
        Object dismissValue = this.onDismiss;
        switch (this.kind) {
            case 0: {
                Compose.MutableState submitting = this.focusedField;
                // The first state is an in-flight flag. While it is true the tap does nothing. It
                // is set true before the launch, so repeat taps are ignored from then on.
                if (!((Boolean) submitting.getValue()).booleanValue()) {
                    Compose.MutableState nicknameState = (Compose.MutableState) nicknameValue;
                    String strTrimmed = Texts.StringUtil.trimmed((String) nicknameState.getValue()).toString();
                    int length = strTrimmed.length();
                    Compose.MutableState errorState = (Compose.MutableState) usernameValue;
                    // The text is trimmed before the length check, so " a " counts as 1 and shows
                    // the error. Two or more characters clear the error and proceed.
                    if (length < 2) {
                        errorState.setValue("Напишите пару слов");
                    } else {
                        errorState.setValue(null);
                        submitting.setValue(Boolean.TRUE);
                        AppRepository repository = (AppRepository) dismissValue;
                        Compose.MutableState focusState = (Compose.MutableState) focusValue;
                        String label = (String) actionsValue;
                        // The task receives the trimmed text, not the raw state value.
                        Scopes.Launcher.launch$default(repository, null, null, new WordPairTask(strTrimmed, submitting, nicknameState, repository, focusState, label, errorState, null), 3);
                    }
                }
                return unitValue;
            }
            default: {
                List routes = ProfileRoutes.routes;
                Compose.DragOffsetState dragOffsetState = (Compose.DragOffsetState) dismissValue;
                float offset = dragOffsetState.offset();
                Compose.MutableState status = this.focusedField;
                ViewModelState viewModelState = (ViewModelState) nicknameValue;
                Scopes.CoroutineScopeBase scope = (Scopes.CoroutineScopeBase) focusValue;
                Actions.OneArgAction oneArgAction = (Actions.OneArgAction) actionsValue;
                // Beyond 85 in either direction commits; -85 to 85 inclusive snaps back to 0. Both
                // commits call update(0) and record the status before launching. Only a like also
                // runs the extra NoArgAction.
                if (offset > 85.0f) {
                    ((ViewModelStateImpl) viewModelState).update(0);
                    status.setValue("like");
                    ((Actions.NoArgAction) usernameValue).invoke();
                    Scopes.Launcher.launch$default(scope, null, null, new LikeTask(oneArgAction, null), 3);
                } else if (dragOffsetState.offset() < -85.0f) {
                    ((ViewModelStateImpl) viewModelState).update(0);
                    status.setValue("dislike");
                    Scopes.Launcher.launch$default(scope, null, null, new DislikeDelayed720(oneArgAction, null), 3);
                } else {
                    dragOffsetState.setOffset(0.0f);
                }
                return unitValue;
            }
        }
    }
}
