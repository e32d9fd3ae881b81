package six.pack.abs.abc.workout.subscription;

import androidx.lifecycle.ViewModel;

import app.core.LocaleRepository;

import kc.l_2;

public final class DesignSubscriptionViewModel extends ViewModel {
    private final LocaleRepository localeRepository;

    public DesignSubscriptionViewModel(LocaleRepository localeRepository) {
        l_2.f(localeRepository, "localeRepository");
        this.localeRepository = localeRepository;
    }

    /**
     * The id goes straight to the locale repository; nothing here checks its range.
     */
    public final String getLocalizedText(int i) {
        return this.localeRepository.getString(i);
    }
}
