/*
 * Wraps LocaleRepository for the language screen. It maps the stored language code to a
 * LanguageOption by comparing string forms, and it writes an option's string form back.
 */
package six.pack.abs.abc.workout.ui.amendlanguage;

import androidx.lifecycle.ViewModel;

import app.core.LanguageOption;
import app.core.LocaleRepository;

public final class AmendLanguageViewModel extends ViewModel {
	private final LocaleRepository localeRepository;

	public AmendLanguageViewModel(LocaleRepository localeRepository) {
		this.localeRepository = localeRepository;
	}

	// Falls back to English when the stored language matches no option
	public final LanguageOption getCurrentLanguage() {
		String localeRepositoryLanguage = localeRepository.getLanguageCode();
		// The loop checks the options in declaration order and returns the first one whose
		// toString equals the stored code. Because the comparison uses equals on the option's
		// string, a null stored code never matches.
		for (LanguageOption languageOption : LanguageOption.values()) {
			if (languageOption.toString().equals(localeRepositoryLanguage)) {
				return (languageOption == null ? LanguageOption.ENGLISH : languageOption);
			}
		}
		return LanguageOption.ENGLISH;
	}

	public final void setLanguage(LanguageOption applicationLocales) {
		// The option is stored as its toString(), which is the same form getCurrentLanguage
		// compares against, so a saved choice reads back as the same option.
		localeRepository.setLanguage(applicationLocales.toString());
	}
}
