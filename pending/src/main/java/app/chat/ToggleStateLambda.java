package app.chat;

public final class ToggleStateLambda implements O2.e_2 {
    public final int index;
    public final boolean enabled;
    public final String text;
    public final O2.c_2 onToggle;
    public final O2.a_2 onAction;
    public final boolean visible;
    public final int flags;

    public ToggleStateLambda(int index, boolean enabled, String text, O2.c_2 onToggle,
                             O2.a_2 onAction, boolean visible, int flags) {
        this.index = index;
        this.enabled = enabled;
        this.text = text;
        this.onToggle = onToggle;
        this.onAction = onAction;
        this.visible = visible;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // For example, flags 8 becomes 9. The composer goes before the flags, unlike in
        // ScreenStateLambda.
        int changed = O.d_2.banner(this.flags | 1);
        ChatComposables.toggleState(this.index, this.enabled, this.text, this.onToggle,
                this.onAction, this.visible, (O.m_2) p1, changed);
        return B2.s_2.casketine;
    }
}
