/*
 * Reads ComposeUiNode.Companion and its node constructor and setter functions once, at class
 * initialization, into static fields that the getters return unchanged on every call.
 */
package y0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The project's handle on ComposeUiNode.Companion, which Kotlin code cannot name (internal). */
public final class ComposeUiNodeCompanion {

    // singleton
    public static final ComposeUiNode.Companion Companion;

    /**
     * Static fields initialize in textual order and the block below runs after these lines, so
     * Companion is still null here; that is why these read ComposeUiNode.Companion directly.
     */
    public static final Function0 Constructor = ComposeUiNode.Companion.getConstructor();
    /**
     * VirtualConstructor has no getter here; it is read through the field.
     */
    public static final Function0 VirtualConstructor = ComposeUiNode.Companion.getVirtualConstructor();

    public static final Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    static {
        Companion = ComposeUiNode.Companion;
    }

    public static Function0 getConstructor() {
        return Constructor;
    }

    public static Function2 getSetModifier() {
        return SetModifier;
    }

    public static Function2 getSetResolvedCompositionLocals() {
        return SetResolvedCompositionLocals;
    }

    public static Function2 getSetMeasurePolicy() {
        return SetMeasurePolicy;
    }

    public static Function2 getSetCompositeKeyHash() {
        return SetCompositeKeyHash;
    }
}
