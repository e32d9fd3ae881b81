package base;

import androidx.lifecycle.ViewModel;

import java.util.Locale;

import app.core.LocaleRepository;

/**
 * Settings screen state that comes from the locale: the language code of the language row and the
 * locale the time rows are formatted with.
 */
public abstract class BaseSettingsViewModel extends ViewModel {
    private final LocaleRepository localeRepository;

    public BaseSettingsViewModel(LocaleRepository localeRepository) {
        this.localeRepository = localeRepository;
    }

    /** The current language code, e.g. "en". */
    public final String getLanguage() {
        return localeRepository.getLanguageCode();
    }

    /** The locale of the current language. */
    public final Locale getLocale() {
        return localeRepository.getLocale();
    }
}
