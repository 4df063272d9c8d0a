/*
 * Holds one poll, a question with its option texts and integer shares, as a value whose equals and
 * hashCode cover all three fields.
 */
package app.quiz;

import java.util.List;

public final class DailyPoll {
    public final String question;
    public final List<String> options;
    public final List<Integer> shares;

    public DailyPoll(final String question, final List<String> options, final List<Integer> shares) {
        this.question = question;
        this.options = options;
        this.shares = shares;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DailyPoll)) {
            return false;
        }
        final DailyPoll other = (DailyPoll)o;
        if (!this.question.equals(other.question)) {
            return false;
        }
        if (!this.options.equals(other.options)) {
            return false;
        }
        if (!this.shares.equals(other.shares)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.question.hashCode();
        final int n = 31;
        // Chains the three hashes by 31, then multiplies once more and adds a fixed constant that
        // is the same for every poll, so equal polls still get equal hashes.
        return (((hashCode * n + this.options.hashCode()) * n) + this.shares.hashCode()) * n - 1132787797;
    }

    @Override
    public final String toString() {
        // The note after the fields is fixed text, identical in every poll's string and not taken
        // from any field.
        return "DailyPoll(question=" + this.question + ", options=" + this.options + ", shares=" + this.shares + ", note=Усреднённые данные соцопросов о знакомствах 40+)";
    }
}
