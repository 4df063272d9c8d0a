package app.photo;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Заранее созданные компонуемые лямбды. */
public abstract class Presets {

    /** Надпись «Назад». */
    public static final ComposableLambda backLabel = ComposableLambdaKt.composableLambdaInstance(-184520291, false, PresetContents.backLabelContent);

    /** Индикатор загрузки. */
    public static final ComposableLambda progressIndicator = ComposableLambdaKt.composableLambdaInstance(-1244182807, false, PresetContents.progressIndicatorContent);
}
