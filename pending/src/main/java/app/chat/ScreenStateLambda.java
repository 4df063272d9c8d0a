package app.chat;

public final class ScreenStateLambda implements O2.e_2 {
    public final String text;
    public final m0.f_2 style;
    public final boolean enabled;
    public final boolean visible;
    public final boolean loading;
    public final O2.a_2 onClick;
    public final int width;
    public final int height;

    public ScreenStateLambda(String text, m0.f_2 style, boolean enabled,
                             boolean visible, boolean loading, O2.a_2 onClick,
                             int width, int height) {
        this.text = text;
        this.style = style;
        this.enabled = enabled;
        this.visible = visible;
        this.loading = loading;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // Only width gets bit 0 forced on, for example 4 becomes 5. Height is passed through
        // unchanged after the composer.
        int changed = O.d_2.banner(this.width | 1);
        ChatComposables.screenState(this.text, this.style, this.enabled, this.visible,
                this.loading, this.onClick, (O.m_2) p1, changed, this.height);
        return B2.s_2.casketine;
    }
}
