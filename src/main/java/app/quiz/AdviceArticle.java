/*
 * Holds one advice article, with its id, category, title, an int minutes and its paragraphs, as an
 * immutable value whose equals, hashCode and toString all cover the same five fields.
 */
package app.quiz;

import java.util.List;

public final class AdviceArticle {
    public final String id;
    public final String category;
    public final String title;
    public final int minutes;
    public final List<String> paragraphs;

    public AdviceArticle(String id, String category, String title, int minutes, List<String> paragraphs) {
        this.id = id;
        this.category = category;
        this.title = title;
        this.minutes = minutes;
        // The list reference is kept as passed, so changes made later to the caller's list show up
        // in equals, hashCode and toString.
        this.paragraphs = paragraphs;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdviceArticle)) {
            return false;
        }
        AdviceArticle other = (AdviceArticle)object;
        // Every object field must be non-null here, since equals is called on this instance's
        // value.
        if (!this.id.equals(other.id)) {
            return false;
        }
        if (!this.category.equals(other.category)) {
            return false;
        }
        if (!this.title.equals(other.title)) {
            return false;
        }
        if (this.minutes != other.minutes) {
            return false;
        }
        if (!this.paragraphs.equals(other.paragraphs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the five hashes by multiplying by 31, wrapping on overflow;
        // Integer.hashCode(minutes) is minutes itself, so if every other hash were 0 and minutes
        // were 5, the result would be 5 * 31 = 155.
        int i = this.id.hashCode() * 31;
        int n2 = (i + this.category.hashCode()) * 31;
        int n3 = (n2 + this.title.hashCode()) * 31;
        int i2 = (n3 + Integer.hashCode(this.minutes)) * 31;
        return this.paragraphs.hashCode() + i2;
    }

    @Override
    public final String toString() {
        return "AdviceArticle(id=" + this.id + 
            ", category=" + this.category + 
            ", title=" + this.title + 
            ", minutes=" + this.minutes + 
            ", paragraphs=" + this.paragraphs + ")";
    }
}
