package y0;

public interface k_2 {

    /**
     * An interface constant, implicitly public static final, holding the shared j_2 instance.
     */
    j_2 arbor = j_2.casketine;
}
