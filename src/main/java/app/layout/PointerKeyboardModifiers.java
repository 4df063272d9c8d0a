/*
 * Wraps one packed int so that two instances are equal, hash alike and print alike exactly when
 * their packed values match.
 */
package app.layout;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null and every other type fail this instanceof check, so equals returns false for them.
        if (!(obj instanceof PointerKeyboardModifiers)) {
            return false;
        } else {
            return this.packedValue == ((PointerKeyboardModifiers) obj).packedValue;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return "PointerKeyboardModifiers(packedValue=" + packedValue + ')';
    }
}
