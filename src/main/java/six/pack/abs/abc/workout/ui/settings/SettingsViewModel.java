/*
 * Settings ViewModel that adds nothing of its own and passes its LocaleRepository up to
 * BaseSettingsViewModel.
 */
package six.pack.abs.abc.workout.ui.settings;

import app.core.LocaleRepository;

import base.BaseSettingsViewModel;

public final class SettingsViewModel extends BaseSettingsViewModel {

    public SettingsViewModel(LocaleRepository localeRepository) {
        super(localeRepository);
    }
}
