package app.photo;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls ageBound again with all stored arguments and the given composer. Nothing else is done.
 */
public final class ProfileSaver implements Function2 {

    public final String name;
    public final int count;
    public final boolean first;
    public final boolean second;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Modifier modifier;
    public final int changed;

    public ProfileSaver(String name, int count, boolean first, boolean second, Function0 onFirst, Function0 onSecond, Modifier modifier, int changed) {
        this.name = name;
        this.count = count;
        this.first = first;
        this.second = second;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // changed gets its low bit set before the update. The value of the second argument is
        // discarded.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SurveyScreensKt.ageBound(name, count, first, second, onFirst, onSecond, modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
