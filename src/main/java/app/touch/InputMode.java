/*
 * Wraps an int mode. Equality and hash depend on value alone. toString names 1 Touch, 2 Keyboard,
 * and any other value, including 0, Error.
 */
package app.touch;

public final class InputMode {
    public final int value;

    public InputMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof InputMode) && this.value == ((InputMode) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int value = this.value;
        return value == 1 ? "Touch" : value == 2 ? "Keyboard" : "Error";
    }
}
