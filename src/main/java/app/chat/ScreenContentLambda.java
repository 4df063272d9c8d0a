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
    public final Function2 sessionAction;
    public final Function1 onClick;
    public final Function0 onRefresh;
    public final Function1 onSwipe;
    public final Function3 itemClick;
    public final Function2 onAction;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onDismiss;
    public final int flags;

    public ScreenContentLambda(app.session.Feed feedState, Function2 sessionAction,
                               Function1 onClick, Function0 onRefresh, Function1 onSwipe,
                               Function3 itemClick, Function2 onAction,
                               Function0 onPrimary, Function0 onSecondary, Function0 onDismiss,
                               int flags) {
        this.feedState = feedState;
        this.sessionAction = sessionAction;
        this.onClick = onClick;
        this.onRefresh = onRefresh;
        this.onSwipe = onSwipe;
        this.itemClick = itemClick;
        this.onAction = onAction;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onDismiss = onDismiss;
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
        ChatComposables.screenContent(this.feedState, this.sessionAction, this.onClick, this.onRefresh,
                this.onSwipe, this.itemClick, this.onAction, this.onPrimary, this.onSecondary, this.onDismiss,
                composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
        return Unit.INSTANCE;
    }
}
