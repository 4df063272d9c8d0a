/*
 * Option with a duration and choices; the constructor fixes its meta text and category instead of
 * taking them as arguments.
 */
package app.cards;

import java.util.List;

public final class TimedOption extends OptionItem {
    public final String duration;
    public final List choices;

    public TimedOption(
            String title,
            String subtitle,
            String description,
            String tag,
            String duration,
            List choices
    ) {
        // The meta is always this fixed text, whatever duration holds.
        super(title, subtitle, description, tag, "1 минута • 3 варианта", QuizCategory.SITUATIONS);
        this.duration = duration;
        this.choices = choices;
    }
}
