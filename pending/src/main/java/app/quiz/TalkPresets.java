/*
 * Builds two Colors.Preset constants once, when the class is loaded, each from a fixed number, a
 * TalkPresetKind value and false.
 */
package app.quiz;

import app.common.Colors;

public abstract class TalkPresets {
    public static final Colors.Preset primary;
    public static final Colors.Preset secondary;

    static {
        primary = new Colors.Preset(406915924, TalkPresetKind.primary, false);
        secondary = new Colors.Preset(-1023022901, TalkPresetKind.secondary, false);
    }
}
