package y0;

public interface o_2 extends m_2 {

    void draw(j0.c_2 canvas);

    /**
     * An empty default, so implementations override it only when they react to the change.
     */
    default void onMeasureResultChanged() {
    }
}
