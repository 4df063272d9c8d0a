/*
 * Holds one test in final fields: id, title, subtitle, an accent int, its questions, a list of
 * tally maps and its outcomes. equals, hashCode and toString are value-based over all seven
 * fields.
 */
package app.quiz;

import java.util.List;
import java.util.Map;

public final class PersonaTest {
    public final int accent;
    public final String id;
    public final List<TestOutcome> outcomes;
    public final List<TestQuestion> questions;
    public final String subtitle;
    public final String title;
    public final List<Map<Integer, Integer>> tallies;

    public PersonaTest(String id, String title, String subtitle, int accent, List<TestQuestion> questions, List<Map<Integer, Integer>> tallies, List<TestOutcome> outcomes) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.accent = accent;
        this.questions = questions;
        this.tallies = tallies;
        this.outcomes = outcomes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonaTest)) {
            return false;
        }
        PersonaTest personaTest = (PersonaTest) other;
        // Every field must be non-null. equals is called on this instance's own fields, so a null
        // id throws NullPointerException instead of returning false.
        return this.id.equals(personaTest.id) && this.title.equals(personaTest.title) && this.subtitle.equals(personaTest.subtitle) && this.accent == personaTest.accent && this.questions.equals(personaTest.questions) && this.tallies.equals(personaTest.tallies) && this.outcomes.equals(personaTest.outcomes);
    }

    @Override
    public final int hashCode() {
        // Folds id, title, subtitle, accent, questions and tallies in that order, multiplying by
        // 31 at each step, and adds outcomes last. Tests that are equal under equals therefore get
        // the same hash.
        return this.outcomes.hashCode() + (((((((this.id.hashCode() * 31 + this.title.hashCode()) * 31 + this.subtitle.hashCode()) * 31 + this.accent) * 31) + this.questions.hashCode()) * 31) + this.tallies.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // accent is printed as unsigned. A value of -1 shows as 4294967295, while 255 stays 255.
        return "PersonaTest(id=" + this.id + ", title=" + this.title + ", subtitle=" + this.subtitle + ", accent=" + String.valueOf(this.accent & 0xffffffffL) + ", questions=" + this.questions + ", tallies=" + this.tallies + ", outcomes=" + this.outcomes + ")";
    }
}
