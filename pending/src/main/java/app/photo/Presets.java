package app.photo;

/** Заранее созданные компонуемые лямбды. */
public abstract class Presets {

    /** Первый вариант пресета. */
    public static final W.a_2 firstPreset = new W.a_2(-184520291, UiState.firstPresetContent, false);

    /** Второй вариант пресета. */
    public static final W.a_2 secondPreset = new W.a_2(-1244182807, UiState.secondPresetContent, false);
}
