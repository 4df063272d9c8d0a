package app.config;

import B2.j_2;

/** Объект, создаваемый один раз при загрузке класса. */
public abstract class Globals {

    public static final Object placeholder;

    static {
        // Загружает перечисление до создания объекта.
        j_2[] values = j_2.$VALUES;
        // Runs once, when the class loads, so every later read sees the same object.
        placeholder = d2.a_2.annealine(GlobalsInitializer.INSTANCE);
    }
}
