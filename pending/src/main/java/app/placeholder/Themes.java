package app.placeholder;

import O.A_2;
import O.X_2;

/**
 * Abstract holder that only provides a shared constant.
 */
public abstract class Themes {

    /**
     * Created once, when Themes is first loaded.
     */
    public static final A_2 PROVIDED = new A_2(X_2.villa, NullResultFunction.INSTANCE);
}
