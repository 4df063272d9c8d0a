package y0;

public interface k0_2 extends m_2 {

    void khaki(s0.g_2 outer, s0.h_2 inner, long constraints);

    default boolean facet() {
        return false;
    }

    /**
     * cofferine and drawerine both default to virtue, so overriding virtue changes both.
     */
    default void cofferine() {
        virtue();
    }

    void virtue();

    default void drawerine() {
        virtue();
    }

    default boolean patina() {
        return this instanceof B.d_2;
    }
}
