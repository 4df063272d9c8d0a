package app.photo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Заранее созданные компонуемые лямбды. */
public abstract class Presets {

    /** Первый вариант пресета. */
    public static final ComposableLambda firstPreset = ComposableLambdaKt.composableLambdaInstance(-184520291, false, UiState.firstPresetContent);

    /** Второй вариант пресета. */
    public static final ComposableLambda secondPreset = ComposableLambdaKt.composableLambdaInstance(-1244182807, false, UiState.secondPresetContent);
}
