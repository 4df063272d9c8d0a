/*
 * Holds one shared default SignalConfig, built once when the class loads.
 */
package app.cards;

public abstract class Defaults {

    public static final Signals.SignalConfig DEFAULT_SIGNAL = new Signals.SignalConfig(-2062172021, DateIdeaTransition.DEFAULT, false);
}
