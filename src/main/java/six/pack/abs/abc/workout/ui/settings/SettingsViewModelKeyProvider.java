/*
 * Static provider that returns the SettingsViewModel key string. It fails fast if that string is
 * null.
 */
package six.pack.abs.abc.workout.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsViewModelKeyProvider implements Factory {
    public static String getViewModelKey() {
        // checkNotNullFromProvides throws NullPointerException if the name is null.
        return (String) Preconditions.checkNotNullFromProvides(SettingsViewModelNames.getViewModelClassName());
    }
}
