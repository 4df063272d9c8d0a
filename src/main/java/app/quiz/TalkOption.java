/*
 * Holds one answer option, with its text, a good flag and a note, as a value whose equals,
 * hashCode and toString cover all three.
 */
package app.quiz;

public final class TalkOption {
    public final String text;
    public final boolean good;
    public final String note;

    /**
     * The constructor takes note before good, the reverse of the field order.
     */
    public TalkOption(final String text, final String note, final boolean good) {
        this.text = text;
        this.good = good;
        this.note = note;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TalkOption)) {
            return false;
        }
        final TalkOption other = (TalkOption)o;
        if (!this.text.equals(other.text)) {
            return false;
        }
        if (this.good != other.good) {
            return false;
        }
        if (!this.note.equals(other.note)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int n = this.text.hashCode() * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false; with text and note hashes of 0
        // and good true, the result is 1231 * 31 = 38161.
        return (n + Boolean.hashCode(this.good)) * 31 + this.note.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("TalkOption(text=");
        sb.append(this.text);
        sb.append(", good=");
        sb.append(this.good);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(")");
        return sb.toString();
    }
}
