/*
 * Writes an incoming Integer into counter. kind is stored, but both branches do the same thing.
 */
package app.photo;

import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function1;

public final class ValueSetter implements Function1 {

    public final int kind;
    public final MutableIntState counter;

    public ValueSetter(MutableIntState counter, int kind) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        // A value that is not an Integer fails this cast, and a null throws when it is unboxed
        // below.
        Integer integer = (Integer) value;

        switch (kind) {
            case 0: {
                int intValue = integer;
                counter.setIntValue(intValue);
                return unit;
            }
            default: {
                int intValue = integer;
                counter.setIntValue(intValue);
                return unit;
            }
        }
    }
}
