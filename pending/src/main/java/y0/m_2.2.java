package y0;

/**
 * Base contract for these node interfaces: each one exposes its a0.n_2.
 */
public interface m_2 {

    a0.n_2 getNode();
}
