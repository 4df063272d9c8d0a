/*
 * Replays an uploadPhoto call each time it is invoked with a Composer. It passes the captured
 * bitmap, upload flags, status text and onPick callback, so that step draws again with the same
 * inputs.
 */
package app.photo;

import android.graphics.Bitmap;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UploadPhotoLambda implements Function2 {

    public final Bitmap photo;
    public final boolean uploading;
    public final boolean approved;
    public final String status;
    public final boolean done;
    public final Function0 onPick;
    public final int changed;

    public UploadPhotoLambda(Bitmap photo, boolean uploading, boolean approved, String status, boolean done, Function0 onPick, int changed) {
        this.photo = photo;
        this.uploading = uploading;
        this.approved = approved;
        this.status = status;
        this.done = done;
        this.onPick = onPick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // The second argument is unused. Bit 0 is set in changed, and the result goes through
        // updateChangedFlags before the call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SurveyScreensKt.uploadPhoto(photo, uploading, approved, status, done, onPick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
