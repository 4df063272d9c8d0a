package y0;

/**
 * A single boolean query; c0_2 answers it from its node's attachment state.
 */
public interface g0_2 {

    boolean annealine();
}
