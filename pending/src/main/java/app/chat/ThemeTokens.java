package app.chat;

public abstract class ThemeTokens {
    public static final W.a_2 primary;
    public static final W.a_2 onPrimary;
    public static final W.a_2 surface;
    public static final W.a_2 onSurface;
    public static final W.a_2 secondary;
    public static final W.a_2 onSecondary;
    public static final W.a_2 tertiary;
    public static final W.a_2 onTertiary;
    public static final W.a_2 error;
    public static final W.a_2 onError;
    public static final W.a_2 outline;
    public static final W.a_2 surfaceVariant;
    public static final W.a_2 container;
    public static final W.a_2 onContainer;
    public static final W.a_2 shadow;

    static {
        // The drawn content comes from the second argument, not the field name. For example,
        // onError draws DialogActionLambda variant 0. Each singleton is used once, and variants 6
        // and 7 come before 0.
        primary = new W.a_2(-1170051874, ChatPanelItemContent.variant0, false);
        onPrimary = new W.a_2(1200832177, ChatPanelHeaderContent.instance, false);
        surface = new W.a_2(-1915209717, ChatPanelFooterContent.instance, false);
        onSurface = new W.a_2(1875085671, LoadingImageSlot.instance, false);
        secondary = new W.a_2(1108253560, ChatPanelItemContent.variant1, false);
        onSecondary = new W.a_2(737510284, DialogActionLambda.variant6, false);
        tertiary = new W.a_2(-2085178419, DialogActionLambda.variant7, false);
        onTertiary = new W.a_2(2122440225, ChatPanelItemContent.variant2, false);
        error = new W.a_2(590964446, ChatPanelItemContent.variant3, false);
        onError = new W.a_2(-47434499, DialogActionLambda.variant0, false);
        outline = new W.a_2(-1861227202, DialogActionLambda.variant1, false);
        surfaceVariant = new W.a_2(619947391, DialogActionLambda.variant2, false);
        container = new W.a_2(1984412198, DialogActionLambda.variant3, false);
        onContainer = new W.a_2(-1608620505, DialogActionLambda.variant4, false);
        shadow = new W.a_2(-906685912, DialogActionLambda.variant5, false);
    }
}
