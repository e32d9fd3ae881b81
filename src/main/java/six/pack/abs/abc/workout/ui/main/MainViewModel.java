/*
 * Backs the main screen. It forwards analytics events and properties to the TrackerBase, exposes
 * app name, share URL and variant from AppLinks and locale support from LocaleRepository, creates
 * and shares a link, adds a weight shortcut, and sends a one-time device property at startup. It
 * keeps no mutable state of its own; the one-time rule lives in a UserProfile preference.
 */
package six.pack.abs.abc.workout.ui.main;

import androidx.lifecycle.ViewModel;

import app.core.AppContext;
import app.core.AppLinks;
import app.core.AppVariant;
import app.core.LocaleRepository;
import app.core.UserProfile;

import app.share.ShareLinkFactory;

import exercise.ExerciseRepository;

import app.progress.EventTracker;

import kotlin.jvm.internal.Intrinsics;

import app.media.AppShortcutManager;

import analytics.EventProvider;
import analytics.PropertyProvider;
import analytics.PropertyTracker;
import analytics.Tracker;
import analytics.TrackerBase;

import app.state.DeviceState;

import six.pack.abs.abc.workout.R;

public final class MainViewModel extends ViewModel implements Tracker, PropertyTracker {
    private final ExerciseRepository exerciseRepository;
    private final ShareLinkFactory branchRepository;
    private final LocaleRepository localeRepository;
    private final AppShortcutManager shortcutCompat;
    private final EventTracker boltsAppLinkRouter;
    private final TrackerBase eventFacade;
    private final AppLinks appRepository;

    public MainViewModel(
            ExerciseRepository exerciseRepository,
            TrackerBase eventFacade,
            AppLinks appRepository,
            AppShortcutManager shortcutCompat,
            ShareLinkFactory branchRepository,
            LocaleRepository localeRepository,
            EventTracker boltsAppLinkRouter) {
        super();
        // Each dependency is null-checked first; a null argument throws before any field is set.
        Intrinsics.checkNotNullParameter(exerciseRepository, "exerciseRepository");
        Intrinsics.checkNotNullParameter(eventFacade, "eventFacade");
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        Intrinsics.checkNotNullParameter(shortcutCompat, "shortcutCompat");
        Intrinsics.checkNotNullParameter(branchRepository, "branchRepository");
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
        Intrinsics.checkNotNullParameter(boltsAppLinkRouter, "boltsAppLinkRouter");
        this.exerciseRepository = exerciseRepository;
        this.eventFacade = eventFacade;
        this.appRepository = appRepository;
        this.shortcutCompat = shortcutCompat;
        this.branchRepository = branchRepository;
        this.localeRepository = localeRepository;
        this.boltsAppLinkRouter = boltsAppLinkRouter;
    }

    @Override
    public void track(EventProvider event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.eventFacade.track(event);
    }

    @Override
    public void trackProperties(PropertyProvider prototypeInterface) {
        Intrinsics.checkNotNullParameter(prototypeInterface, "prototypeInterface");
        // Properties go through the same facade as events, via trackProperties rather than track.
        this.eventFacade.trackProperties(prototypeInterface);
    }

    public final void createBranchLink() {
        // Builds a link tagged "main", with the app name and a description from string resources
        // and an empty last argument, then shares it at once.
        this.branchRepository.createLink("main", AppContext.Companion.getString(R.string.women_workout_app_name), AppContext.Companion.getString(R.string.label_description_newonboarding_yana), "").share();
    }

    public final void refreshShortcuts() {
        this.shortcutCompat.addWeightShortcut();
    }

    public final String getAppName() {
        // These getters read AppLinks on every call and cache nothing.
        return this.appRepository.getAppName();
    }

    public final String getAppUrl() {
        return this.appRepository.getShareUrl();
    }

    public final AppVariant getAppConfig() {
        return this.appRepository.getVariant();
    }

    public final boolean isLocaleSupported() {
        return this.localeRepository.isSupported();
    }

    // Sends the property only once, then remembers that it was sent
    public final void sendStartupEvent(boolean isNewUser) {
        UserProfile.Companion companion = UserProfile.Companion;
        // The preference is read and unboxed on each call; when it is already true, nothing is
        // tracked. Example: a first call with isNewUser true tracks Tablet(true) and sets the
        // flag, so a later call with false tracks nothing.
        if (!(Boolean) companion.getInstance().getLoggedTabletPref().get()) {
            // Tracking comes before the flag is stored, so if tracking throws, the flag stays
            // false and a later call tries again.
            this.trackProperties(new DeviceState.Tablet(isNewUser));
            companion.getInstance().getLoggedTabletPref().set(Boolean.TRUE);
        }
    }
}
