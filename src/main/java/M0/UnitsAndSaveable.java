package M0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;

/** Bridge to composables that Kotlin code holding its own Composer cannot call. */
public final class UnitsAndSaveable {
    private UnitsAndSaveable() {}

    /** Int.sp, packed: for code that passes text sizes as their Long values. */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** Float.sp, packed. */
    public static long sp(float value) {
        return TextUnitKt.getSp(value);
    }

    /** A text unit of [unitType] (Sp: 0x1_0000_0000) and [value], packed. */
    public static long pack(long unitType, float value) {
        return TextUnitKt.pack(unitType, value);
    }

    /** Double.sp, packed. */
    public static long sp(double value) {
        return TextUnitKt.getSp(value);
    }

    /** Modifier.alpha(alpha). */
    public static Modifier alpha(Modifier modifier, float alpha) {
        return AlphaKt.alpha(modifier, alpha);
    }

    /** rememberSaveable(inputs, saver, init) (a composable); the key is left to the composer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static MutableState<Object> rememberSaveable(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed, int defaults) {
        Function0<? extends Object> plain = init;
        return (MutableState<Object>) RememberSaveableKt.rememberSaveable(inputs, (Saver<Object, ? extends Object>) saver, (String) null, plain, composer, changed, defaults);
    }
}
