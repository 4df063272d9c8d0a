package y0;

/**
 * Adds polishine to the getNode contract inherited from m_2.
 */
public interface b0_2 extends m_2 {

    void polishine();
}
