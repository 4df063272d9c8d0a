/*
 * A single shared instance with no state or behaviour of its own.
 */
package app.scope;

public final class NoOp {
    public static final NoOp INSTANCE = new NoOp();
}
