/*
 * Callback for a picked content Uri that starts a photo upload in the captured scope. A null Uri
 * is ignored, and so is any pick made while ChatComposables.isActive reports the upload state as
 * active. Otherwise a PhotoUploader is built inside the launched coroutine from the context, Uri,
 * chat id and states, and its upload runs there.
 */
package app.chat;

import android.content.Context;
import android.net.Uri;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class UriSelectionHandler implements Function1 {
    public final CoroutineScope scope;
    public final MutableState uploadState;
    public final Context context;
    public final int chatId;
    public final MutableState errorState;
    public final MutableState pendingState;
    public final MutableState messagesState;

    public UriSelectionHandler(CoroutineScope scope, MutableState uploadState, Context applicationContext, int chatId, MutableState errorState, MutableState pendingState, MutableState messagesState) {
        this.scope = scope;
        this.uploadState = uploadState;
        this.context = applicationContext;
        this.chatId = chatId;
        this.errorState = errorState;
        this.pendingState = pendingState;
        this.messagesState = messagesState;
    }

    @Override
    public final Object invoke(Object arg) {
        Uri uri = (Uri) arg;
        if (uri != null) {
            if (!ChatComposables.isActive(this.uploadState)) {
                // invoke returns Unit right after launch and does not wait for the upload to
                // finish.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, task) -> new PhotoUploader(this.context, uri, this.chatId, this.errorState, this.uploadState, this.pendingState, this.messagesState).upload(task));
            }
        }
        return Unit.INSTANCE;
    }
}
