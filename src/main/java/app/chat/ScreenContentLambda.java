package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda implements Function2 {
    public final app.session.Feed feedState;
    public final Function2 onChoice;
    public final Function1 onPage;
    public final Function0 onReload;
    public final Function1 onRetry;
    public final Function3 itemClick;
    public final Function2 onListChoice;
    public final Function0 onCounters;
    public final Function0 onSignOut;
    public final Function0 onDelete;
    public final int flags;

    public ScreenContentLambda(app.session.Feed feedState, Function2 onChoice,
                               Function1 onPage, Function0 onReload, Function1 onRetry,
                               Function3 itemClick, Function2 onListChoice,
                               Function0 onCounters, Function0 onSignOut, Function0 onDelete,
                               int flags) {
        this.feedState = feedState;
        this.onChoice = onChoice;
        this.onPage = onPage;
        this.onReload = onReload;
        this.onRetry = onRetry;
        this.itemClick = itemClick;
        this.onListChoice = onListChoice;
        this.onCounters = onCounters;
        this.onSignOut = onSignOut;
        this.onDelete = onDelete;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Rebuilds the same screenContent call from the captured fields whenever this lambda is
        // invoked, so all ten arguments must stay in the order screenContent expects. As a member
        // of the ChatComposables object it takes a second changed word (the object is its eleventh
        // parameter); 0 leaves those flags to the composer.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        ChatComposables.screenContent(this.feedState, this.onChoice, this.onPage, this.onReload,
                this.onRetry, this.itemClick, this.onListChoice, this.onCounters, this.onSignOut, this.onDelete,
                composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
        return Unit.INSTANCE;
    }
}
