package y0;

public interface m0_2 extends m_2 {

    void tweed(F0.u_2 scope);

    /**
     * Both flags default to false; implementations opt in by overriding them.
     */
    default boolean candor() {
        return false;
    }

    default boolean casket() {
        return false;
    }
}
