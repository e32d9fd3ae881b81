package six.pack.abs.abc.workout.ui.rating;

import androidx.lifecycle.ViewModel;

import core.AppRepository;

/**
 * Holds only the repository; no rating state is kept here.
 */
public final class AppRatingViewModel extends ViewModel {

    private final AppRepository repository;

    public AppRatingViewModel(AppRepository appRepository) {
        this.repository = appRepository;
    }

    /**
     * Asks the repository on every call; the URL is not cached here.
     */
    public final String getRatingUrl() {
        return repository.getSurveyFormUrl();
    }
}
