package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import app.mail.EmailMessage;
import app.platform.Clipboard;
import app.platform.EventBus;
import app.platform.LinkOpener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/** Copies an email address to the clipboard or opens the text as a link. */
public final class CopyOrOpenLinkAction implements Function0 {

    public final boolean isEmail;
    public final Clipboard clipboard;
    public final String text;
    public final Context context;
    public final LinkOpener linkOpener;

    public CopyOrOpenLinkAction(boolean isEmail, Clipboard clipboard, String text, Context context, LinkOpener linkOpener) {
        this.isEmail = isEmail; this.clipboard = clipboard; this.text = text; this.context = context; this.linkOpener = linkOpener;
    }

    @Override
    public final Object invoke() {
        // The clipboard is cast to EventBus, so the instance passed in must also implement
        // EventBus or this branch throws ClassCastException.
        if (isEmail) {
            ((EventBus) clipboard).post(new EmailMessage(text, null, 6));
            Toast.makeText(context, "Email \u0441\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u043d", 0).show();
        } else {
            String target = StringsKt.startsWith(text, "http", false) ? text : "https://" + text;
            try {
                linkOpener.open(target);
            } catch (Throwable err) {
                // A failure while opening is caught and not rethrown, and no message is shown.
                ResultKt.createFailure(err);
            }
        }
        return Unit.INSTANCE;
    }
}
