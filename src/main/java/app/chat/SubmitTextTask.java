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

    public SubmitTextTask(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int chatId, boolean busy, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, int limit, MutableState mutableState8) {
        this.scope = coroutineScope;
        this.textState = mutableState;
        this.peekOpenState = mutableState2;
        this.panelOpenState = mutableState3;
        this.chatId = chatId;
        this.busy = busy;
        this.messagesState = mutableState4;
        this.sendingState = mutableState5;
        this.errorState = mutableState6;
        this.pendingState = mutableState7;
        this.limit = limit;
        this.greetingsOpenState = mutableState8;
    }

    /**
     * Only trimmed text is used. Empty or whitespace-only input leaves every state untouched and
     * launches nothing.
     */
    @Override
    public final Object invoke() {
        MutableState mutableState = this.textState;
        String obj = StringsKt.trim((String) mutableState.getValue()).toString();
        if (obj.length() > 0) {
            // The field is cleared and both menus are closed before launching. The UI therefore
            // resets at once, while sending continues in the scope.
            mutableState.setValue("");
            Boolean bl = Boolean.FALSE;
            this.peekOpenState.setValue(bl);
            this.panelOpenState.setValue(bl);
            // The trimmed text is what gets sent, not the raw field value. The text state itself
            // is also handed over for later updates.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, task) -> ChatMessagesKt.sendMessage(this.chatId, this.busy, this.messagesState, this.sendingState, this.errorState, this.pendingState, this.limit, mutableState, this.greetingsOpenState, obj, task));
        }
        return Unit.INSTANCE;
    }
}
