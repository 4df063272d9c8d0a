package y0;

/**
 * Thirteen abstract methods with no defaults. Matrix arrays arrive by reference, so writes reach
 * the caller.
 */
public interface e0_2 {

    void arbor(h0.q_2 canvas, k0.b_2 node);

    void bandine(float[] matrix);

    long beryl(boolean inverse, long offset);

    void brocadeine(A.p_2 filter, x0.c_2 listener);

    void casketine(long offset);

    void claspine(long size);

    void coffer(g0.b_2 clip, boolean enabled);

    void drawerine();

    void forge(h0.N_2 params);

    boolean fortitude(long point);

    void honor(float[] matrix);

    void invalidate();

    void villa();
}
