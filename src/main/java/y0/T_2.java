/*
 * Callback that receives a boolean focused flag through its single method.
 */
package y0;

public interface T_2 {

    void cofferine(boolean focused);
}
