/*
 * Holds the fully qualified SettingsViewModel class name used as its ViewModel key.
 */
package six.pack.abs.abc.workout.ui.settings;

public abstract class SettingsViewModelNames {
    public static String getViewModelClassName() {
        return "six.pack.abs.abc.workout.ui.settings.SettingsViewModel";
    }
}
