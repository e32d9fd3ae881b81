/*
 * Supplies the share-complete screen with the app's name and localized strings and passes
 * analytics events on to the shared tracker. It keeps no state beyond its three injected
 * collaborators.
 */
package six.pack.abs.abc.workout.executing.sharing;

import androidx.lifecycle.ViewModel;

import app.core.AppLinks;
import app.core.LocaleRepository;

import kotlin.jvm.internal.Intrinsics;

import analytics.EventProvider;
import analytics.Tracker;
import analytics.TrackerBase;

public final class SharingFinishedViewModel extends ViewModel implements Tracker {
    private final AppLinks appRepository;
    private final LocaleRepository localeRepository;
    private final TrackerBase eventFacade;

    public SharingFinishedViewModel(AppLinks appRepository,
        LocaleRepository localeRepository,
        TrackerBase eventFacade) {
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
        Intrinsics.checkNotNullParameter(eventFacade, "eventFacade");
        this.appRepository = appRepository;
        this.localeRepository = localeRepository;
        this.eventFacade = eventFacade;
    }

    @Override
    public void track(EventProvider event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Events are forwarded unchanged; this view model adds nothing to them.
        eventFacade.track(event);
    }

    public final String getAppName() {
        return appRepository.getAppName();
    }

    public final String getLocalizedString(int resId) {
        return localeRepository.getLocalizedString(resId);
    }
}
