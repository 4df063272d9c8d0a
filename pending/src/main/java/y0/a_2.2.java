package y0;

/**
 * Implementations must supply all eight methods, because none has a default body.
 */
public interface a_2 extends w0.G {

    void alcove();

    a_2 briolette();

    E_2 casketine();

    boolean fern();

    void girdle(p.C_2 chatMessage);

    t_2 polishine();

    void requestLayout();

    void tweed();
}
