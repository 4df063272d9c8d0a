package app.photo;

import android.graphics.Bitmap;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls uploadPhoto again with every stored argument, using the composer taken from the first
 * argument.
 */
public final class PhotoUploader implements Function2 {

    public final Bitmap photo;
    public final boolean first;
    public final boolean second;
    public final String label;
    public final boolean third;
    public final Function0 onDone;
    public final int changed;

    public PhotoUploader(Bitmap photo, boolean first, boolean second, String label, boolean third, Function0 onDone, int changed) {
        this.photo = photo;
        this.first = first;
        this.second = second;
        this.label = label;
        this.third = third;
        this.onDone = onDone;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // The low bit is set on changed before the update. The int in the second argument is
        // ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SurveyScreensKt.uploadPhoto(photo, first, second, label, third, onDone, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
