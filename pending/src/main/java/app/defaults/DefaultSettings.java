package app.defaults;

import app.settings.BaseSettings;

/**
 * One shared instance; it adds nothing beyond what BaseSettings provides.
 */
public final class DefaultSettings extends BaseSettings {

    public static final DefaultSettings INSTANCE = new DefaultSettings();
}
