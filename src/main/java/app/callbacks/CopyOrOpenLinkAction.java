/*
 * On invoke, when isEmail is set, it places the text on the clipboard and shows a short toast.
 * Otherwise it opens the text as a URI through the UriHandler, adding a scheme first if needed.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/** Copies an email address to the clipboard or opens the text as a link. */
public final class CopyOrOpenLinkAction implements Function0 {

    public final boolean isEmail;
    public final ClipboardManager clipboard;
    public final String text;
    public final Context context;
    public final UriHandler linkOpener;

    public CopyOrOpenLinkAction(boolean isEmail, ClipboardManager clipboard, String text, Context context, UriHandler linkOpener) {
        this.isEmail = isEmail; this.clipboard = clipboard; this.text = text; this.context = context; this.linkOpener = linkOpener;
    }

    @Override
    public final Object invoke() {
        if (isEmail) {
            // Wraps the text in an AnnotatedString with no span styles and no paragraph styles.
            clipboard.setText(new AnnotatedString(text, CollectionsKt.emptyList(), CollectionsKt.emptyList()));
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, "Email \u0441\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u043d", 0).show();
        } else {
            String target = StringsKt.startsWith(text, "http", false) ? text : "https://" + text;
            try {
                linkOpener.openUri(target);
            } catch (Throwable err) {
                // Any Throwable from openUri is caught and wrapped as a failure value that is then
                // dropped, so a failed open shows nothing and invoke still returns Unit.
                ResultKt.createFailure(err);
            }
        }
        return Unit.INSTANCE;
    }
}
