package androidx.compose.foundation.layout;

/** Bridge to BoxScopeInstance (Kotlin-internal), for inlined Box code that places children with align. */
public final class BoxScopeBridge {
    private BoxScopeBridge() {}

    public static final BoxScope boxScope = BoxScopeInstance.INSTANCE;
}
