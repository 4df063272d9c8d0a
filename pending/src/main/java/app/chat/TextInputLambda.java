package app.chat;

public final class TextInputLambda implements O2.e_2 {
    public final String title;
    public final String subtitle;
    public final String text;
    public final boolean enabled;
    public final boolean visible;
    public final O2.a_2 onConfirm;
    public final O2.a_2 onDismiss;
    public final int changedFlags;

    public TextInputLambda(String title, String subtitle, String text, boolean enabled, boolean visible,
                           O2.a_2 onConfirm, O2.a_2 onDismiss, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
        this.enabled = enabled;
        this.visible = visible;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // For example, changedFlags 0 becomes 1.
        int changed = O.d_2.banner(this.changedFlags | 1);
        ChatComposables.textInput(this.title, this.subtitle, this.text, this.enabled,
                this.visible, this.onConfirm, this.onDismiss, (O.m_2) p1, changed);
        return B2.s_2.casketine;
    }
}
