/*
 * Provides one shared sentinel head node whose aggregate child kind set is -1.
 */
package y0;

import androidx.compose.ui.Modifier;

public abstract class NodeChain {

    public static final Modifier.Node SentinelHead;

    static {
        Modifier.Node set = new Modifier.Node() {};
        // The value -1 sets every bit of the int.
        set.setAggregateChildKindSet$ui_release(-1);
        SentinelHead = set;
    }
}
