package y0;

import androidx.compose.ui.Modifier;

public abstract class W_2 {

    public static final Modifier.Node casketine;

    static {
        Modifier.Node set = new Modifier.Node() {};
        // -1 has all 32 bits set. This one shared instance is built once at class load.
        set.setAggregateChildKindSet$ui_release(-1);
        casketine = set;
    }
}
