package y0;

public interface p_2 extends m_2 {

    /**
     * Implementations must supply girdle, because it has no default body.
     */
    void girdle(Z_2 node);
}
