package app.defaults;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * One shared instance; it adds nothing beyond what CreationExtras provides.
 */
public final class DefaultSettings extends CreationExtras {

    public static final DefaultSettings INSTANCE = new DefaultSettings();

    // CreationExtras.get(Key): like CreationExtras.Empty, it holds no value.
    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        return null;
    }
}
