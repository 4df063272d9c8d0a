/*
 * Immutable base for quiz options: the constructor sets six public final fields once, and
 * subclasses pass their values up through it.
 */
package app.cards;

public abstract class OptionItem {
    public final String title;
    public final String subtitle;
    public final String description;
    public final String tag;
    public final String meta;
    public final QuizCategory category;

    public OptionItem(
            String title,
            String subtitle,
            String description,
            String tag,
            String meta,
            QuizCategory category
    ) {
        // Values are stored without checks, so any field may hold null.
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.tag = tag;
        this.meta = meta;
        this.category = category;
    }
}
