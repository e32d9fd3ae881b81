/*
 * Static helper that assigns an AudioController to a SettingsActivity's field. This is the step an
 * injector performs for that field.
 */
package six.pack.abs.abc.workout.ui.settings;

import app.core.AudioController;

public abstract class SettingsActivityFieldInjector {
    public static void setSettingsRepository(SettingsActivity instance,
                                             AudioController settingsRepository) {
        // Writes the field directly, so it requires same-package access to audioController.
        instance.audioController = settingsRepository;
    }
}
