/*
 * Holds fifteen shared W.a_2 values for the chat panel and its dialog. The static initializer
 * builds each one once, when the class loads, from an integer constant, an existing singleton and
 * false. Callers read these fields rather than building their own instances.
 */
package app.chat;

/**
 * Abstract and without instance members, so it serves only as a holder for its static fields.
 */
public abstract class ThemeTokens {
    /**
     * Each field is declared final without an initializer, so the static block must assign every
     * one exactly once or compilation fails.
     */
    public static final W.a_2 panelItemFirst;
    public static final W.a_2 panelHeader;
    public static final W.a_2 panelFooter;
    public static final W.a_2 loadingImageSlot;
    public static final W.a_2 panelItemSecond;
    public static final W.a_2 dialogAction6;
    public static final W.a_2 dialogAction7;
    public static final W.a_2 panelItemThird;
    public static final W.a_2 panelItemFourth;
    public static final W.a_2 dialogAction0;
    public static final W.a_2 dialogAction1;
    public static final W.a_2 dialogAction2;
    public static final W.a_2 dialogAction3;
    public static final W.a_2 dialogAction4;
    public static final W.a_2 dialogAction5;

    static {
        // Each singleton is used once, and DialogActionLambda variants 6 and 7 come before 0.
        panelItemFirst = new W.a_2(-1170051874, ChatPanelItemContent.first, false);
        panelHeader = new W.a_2(1200832177, ChatPanelHeaderContent.instance, false);
        panelFooter = new W.a_2(-1915209717, ChatPanelFooterContent.instance, false);
        loadingImageSlot = new W.a_2(1875085671, LoadingImageSlot.INSTANCE, false);
        // The four ChatPanelItemContent singletons, first through fourth, map one-to-one onto
        // panelItemFirst through panelItemFourth.
        panelItemSecond = new W.a_2(1108253560, ChatPanelItemContent.second, false);
        dialogAction6 = new W.a_2(737510284, DialogActionLambda.variant6, false);
        dialogAction7 = new W.a_2(-2085178419, DialogActionLambda.variant7, false);
        panelItemThird = new W.a_2(2122440225, ChatPanelItemContent.third, false);
        panelItemFourth = new W.a_2(590964446, ChatPanelItemContent.fourth, false);
        dialogAction0 = new W.a_2(-47434499, DialogActionLambda.variant0, false);
        dialogAction1 = new W.a_2(-1861227202, DialogActionLambda.variant1, false);
        dialogAction2 = new W.a_2(619947391, DialogActionLambda.variant2, false);
        dialogAction3 = new W.a_2(1984412198, DialogActionLambda.variant3, false);
        dialogAction4 = new W.a_2(-1608620505, DialogActionLambda.variant4, false);
        dialogAction5 = new W.a_2(-906685912, DialogActionLambda.variant5, false);
    }
}
