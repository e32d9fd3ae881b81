package six.pack.abs.abc.workout.ui.settings;

import ra.b_2;

public abstract class SettingsViewModelKeyProvider implements vb.a_2 {
    public static String getViewModelKey() {
        // The key is derived from the class-name string above, so the two change together.
        return (String) b_2.c(SettingsViewModelNames.getViewModelClassName());
    }
}
