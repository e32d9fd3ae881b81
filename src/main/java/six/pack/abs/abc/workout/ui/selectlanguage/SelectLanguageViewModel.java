/*
 * ViewModel that reads and writes the app language through the injected LocaleRepository.
 */
package six.pack.abs.abc.workout.ui.selectlanguage;

import androidx.lifecycle.ViewModel;

import app.core.LocaleRepository;

public final class SelectLanguageViewModel extends ViewModel {

    private final LocaleRepository localeRepository;

    public SelectLanguageViewModel(LocaleRepository localeRepository) {
        this.localeRepository = localeRepository;
    }

    /**
     * Reads the stored code fresh on each call. SelectLanguageActivity calls it right after
     * saveLocale to apply the new language.
     */
    public final String getCurrentLocale() {
        return localeRepository.getLanguageCode();
    }

    public final void saveLocale(String locale) {
        localeRepository.setLanguage(locale);
    }
}
