/*
 * Quiz option that adds a list of choices and a list of answers to the shared OptionItem fields.
 */
package app.cards;

import java.util.List;

public final class MultiChoiceOption extends OptionItem {
    public final List choices;
    public final List answers;

    public MultiChoiceOption(
            String title,
            String subtitle,
            String description,
            String tag,
            String meta,
            QuizCategory category,
            List choices,
            List answers
    ) {
        super(title, subtitle, description, tag, meta, category);
        // Both lists are stored as given, with no copy, element type or null check.
        this.choices = choices;
        this.answers = answers;
    }
}
