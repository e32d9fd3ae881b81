/*
 * Contract that the generated component implements so SettingsBaseActivity can inject a
 * SettingsActivity.
 */
package six.pack.abs.abc.workout.ui.settings;

public interface SettingsActivityInjector {
    void injectSettingsActivity(SettingsActivity settingsActivity);
}
