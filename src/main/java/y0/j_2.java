package y0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The project's handle on ComposeUiNode.Companion, which Kotlin code cannot name (internal). */
public final class j_2 {

    // singleton
    public static final ComposeUiNode.Companion casketine;

    public static final Function0 honor = ComposeUiNode.Companion.getConstructor();
    public static final Function0 arbor = ComposeUiNode.Companion.getVirtualConstructor();

    /**
     * Fields name the node setters under other names; for example, field bandine holds
     * SetResolvedCompositionLocals.
     */
    public static final Function2 brocadeine = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 bandine = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 coffer = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 drawerine = ComposeUiNode.Companion.getSetCompositeKeyHash();

    static {
        casketine = ComposeUiNode.Companion;
    }

    public static Function0 casketine() {
        return honor;
    }

    public static Function2 brocadeine() {
        return brocadeine;
    }

    public static Function2 bandine() {
        return bandine;
    }

    /**
     * Accessor names differ from field names: arbor() returns coffer, and honor() returns
     * drawerine.
     */
    public static Function2 arbor() {
        return coffer;
    }

    public static Function2 honor() {
        return drawerine;
    }
}
