/*
 * ViewModel that exposes the survey form URL from the injected AppLinks.
 */
package six.pack.abs.abc.workout.ui.rating;

import androidx.lifecycle.ViewModel;

import app.core.AppLinks;

public final class AppRatingViewModel extends ViewModel {

    private final AppLinks repository;

    public AppRatingViewModel(AppLinks appRepository) {
        this.repository = appRepository;
    }

    /**
     * Queries the repository on every call and caches nothing.
     */
    public final String getRatingUrl() {
        return repository.getSurveyFormUrl();
    }
}
