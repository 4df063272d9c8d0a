package app.chat;

public final class ScreenContentLambda implements O2.e_2 {
    public final app.session.FeedState feedState;
    public final O2.e_2 sessionAction;
    public final O2.c_2 onClick;
    public final O2.a_2 onRefresh;
    public final O2.c_2 onSwipe;
    public final O2.f_2 itemClick;
    public final O2.e_2 onAction;
    public final O2.a_2 onPrimary;
    public final O2.a_2 onSecondary;
    public final O2.a_2 onDismiss;
    public final int flags;

    public ScreenContentLambda(app.session.FeedState feedState, O2.e_2 sessionAction,
                               O2.c_2 onClick, O2.a_2 onRefresh, O2.c_2 onSwipe,
                               O2.f_2 itemClick, O2.e_2 onAction,
                               O2.a_2 onPrimary, O2.a_2 onSecondary, O2.a_2 onDismiss,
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
        // invoked, so all ten arguments must stay in the order screenContent expects.
        O.m_2 composer = (O.m_2) p1;
        ((Integer) p2).getClass();
        ChatComposables.screenContent(this.feedState, this.sessionAction, this.onClick, this.onRefresh,
                this.onSwipe, this.itemClick, this.onAction, this.onPrimary, this.onSecondary, this.onDismiss,
                composer, O.d_2.banner(this.flags | 1));
        return B2.s_2.casketine;
    }
}
