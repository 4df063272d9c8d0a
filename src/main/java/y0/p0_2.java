package y0;

public interface p0_2 extends m_2 {

    /**
     * Returns Object, so callers must know the concrete type before using the result.
     */
    Object forge();
}
