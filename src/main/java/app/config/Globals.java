package app.config;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** Объект, создаваемый один раз при загрузке класса. */
public abstract class Globals {

    public static final Object placeholder;

    static {
        // Загружает перечисление до создания объекта.
        LazyThreadSafetyMode[] values = LazyThreadSafetyMode.values();
        // Runs once, when the class loads, so every later read sees the same object.
        placeholder = LazyKt.lazy(GlobalsInitializer.INSTANCE);
    }
}
