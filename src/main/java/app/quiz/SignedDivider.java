/*
 * Maps a boxed int to a divided int whose sign depends on the flag. Kinds 0 and 2 divide by 5, and
 * other kinds divide by 7.
 */
package app.quiz;

import kotlin.jvm.functions.Function1;

public final class SignedDivider implements Function1<Object, Object> {
    public final int kind;
    public final boolean value;

    public SignedDivider(boolean value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0) {
        int intValue = ((Number) p0).intValue();
        switch (this.kind) {
            case 0:
                // Division truncates toward zero: input 12 with value true gives 2, and with false
                // gives -2.
                return this.value ? intValue / 5 : -intValue / 5;
            case 1:
                return this.value ? (-intValue) / 7 : intValue / 7;
            case 2:
                return this.value ? intValue / 5 : -intValue / 5;
            default:
                return this.value ? (-intValue) / 7 : intValue / 7;
        }
    }
}
