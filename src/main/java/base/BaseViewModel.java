package base;

import androidx.lifecycle.ViewModel;

import app.core.LocaleRepository;

/**
 * A view model of a screen whose texts follow the language the user chose.
 */
public abstract class BaseViewModel extends ViewModel {
    protected final LocaleRepository localeRepository;

    public BaseViewModel(LocaleRepository localeRepository) {
        this.localeRepository = localeRepository;
    }
}
