/*
 * Zero-argument action that first sets flag to false and then starts an ImageLoadContinuation
 * coroutine in the given scope. It hands the coroutine the image URL, chat id, busy value and
 * limit, plus the state holders for messages, sending, errors, pending items, the draft and the
 * greetings panel. All values are fixed at construction, so each invocation reuses the same
 * captured imageUrl, chatId, busy and limit.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchSubmitAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState flag;
    public final String imageUrl;
    public final int chatId;
    /**
     * Passed through to the coroutine as captured; invoke itself does not look at it before
     * launching.
     */
    public final boolean busy;
    public final MutableState messagesState;
    public final MutableState sendingState;
    public final MutableState errorState;
    public final MutableState pendingState;
    public final int limit;
    public final MutableState draftState;
    public final MutableState greetingsOpenState;

    public LaunchSubmitAction(CoroutineScope scope, MutableState flag, String imageUrl, int chatId,
                              boolean busy, MutableState messagesState, MutableState sendingState,
                              MutableState errorState, MutableState pendingState, int limit,
                              MutableState draftState, MutableState greetingsOpenState) {
        this.scope = scope;
        this.flag = flag;
        this.imageUrl = imageUrl;
        this.chatId = chatId;
        this.busy = busy;
        this.messagesState = messagesState;
        this.sendingState = sendingState;
        this.errorState = errorState;
        this.pendingState = pendingState;
        this.limit = limit;
        this.draftState = draftState;
        this.greetingsOpenState = greetingsOpenState;
    }

    @Override
    public final Object invoke() {
        // Cleared synchronously before launch returns, so the flag is false even if the coroutine
        // later fails or has not yet started.
        this.flag.setValue(false);
        // Every invocation launches a new ImageLoadContinuation in scope with the captured values.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ImageLoadContinuation(this.imageUrl, this.chatId, this.busy, this.messagesState,
                        this.sendingState, this.errorState, this.pendingState, this.limit, this.draftState,
                        this.greetingsOpenState));
        return Unit.INSTANCE;
    }
}
