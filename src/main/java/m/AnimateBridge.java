package m;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** Bridge to animateFloatAsState (a composable), for Kotlin code that holds its own Composer. */
public final class AnimateBridge {
    private AnimateBridge() {}

    /** animateFloatAsState(targetValue, animationSpec, label = label), with the default threshold and no listener. */
    public static State<Float> animateFloatAsState(float targetValue, AnimationSpec<Float> animationSpec, String label, Composer composer, int changed) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, null, composer, changed, 20);
    }
}
