package androidx.compose.foundation.layout;

/** Bridge to BoxScopeInstance (Kotlin-internal), for inlined Box code that places children with align. */
public final class b_2 {
    private b_2() {}

    public static final BoxScope boxScope = BoxScopeInstance.INSTANCE;
}
