/*
 * Send action for a chat input. It trims the text in textState and, if anything is left, clears
 * the field, closes the peek and panel states, and launches a coroutine in the captured scope that
 * calls ChatMessagesKt.sendMessage with all captured states plus the trimmed text. Input that is
 * blank after trimming changes nothing, and invoke returns without waiting for the send.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SubmitTextTask implements Function0 {
    public final CoroutineScope scope;
    public final MutableState textState;
    public final MutableState peekOpenState;
    public final MutableState panelOpenState;
    public final int chatId;
    public final boolean busy;
    public final MutableState messagesState;
    public final MutableState sendingState;
    public final MutableState errorState;
    public final MutableState pendingState;
    public final int limit;
    public final MutableState greetingsOpenState;

    public SubmitTextTask(CoroutineScope scope, MutableState textState, MutableState peekOpenState, MutableState panelOpenState, int chatId, boolean busy, MutableState messagesState, MutableState sendingState, MutableState errorState, MutableState pendingState, int limit, MutableState greetingsOpenState) {
        this.scope = scope;
        this.textState = textState;
        this.peekOpenState = peekOpenState;
        this.panelOpenState = panelOpenState;
        this.chatId = chatId;
        this.busy = busy;
        this.messagesState = messagesState;
        this.sendingState = sendingState;
        this.errorState = errorState;
        this.pendingState = pendingState;
        this.limit = limit;
        this.greetingsOpenState = greetingsOpenState;
    }

    @Override
    public final Object invoke() {
        // Surrounding whitespace is dropped: "  hi " becomes "hi", length 2, and is sent, while "
        // " becomes empty and is not sent.
        String text = StringsKt.trim((String) this.textState.getValue()).toString();
        if (text.length() > 0) {
            this.textState.setValue("");
            Boolean bl = Boolean.FALSE;
            this.peekOpenState.setValue(bl);
            this.panelOpenState.setValue(bl);
            // The trimmed text is held in a local, so clearing textState just before does not
            // empty what gets sent.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, task) -> ChatMessagesKt.sendMessage(this.chatId, this.busy, this.messagesState, this.sendingState, this.errorState, this.pendingState, this.limit, this.textState, this.greetingsOpenState, text, task));
        }
        return Unit.INSTANCE;
    }
}
