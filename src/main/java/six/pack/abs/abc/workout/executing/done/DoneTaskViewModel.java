/*
 * Backs the finished-workout screen. It reads the user's display name, records the current day in
 * the streak store, looks up localized strings, drives speech output and forwards analytics events
 * to a shared tracker. All work is delegated to the injected repositories and managers. Its only
 * lifecycle duty is shutting speech down when the view model is cleared.
 */
package six.pack.abs.abc.workout.executing.done;

import androidx.lifecycle.ViewModel;

import app.core.LocaleRepository;
import app.core.StreakRepository;
import app.core.UserRepository;
import app.media.SpeechManager;
import app.streak.StreakStatus;
import io.reactivex.Single;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import analytics.EventProvider;
import analytics.Tracker;
import analytics.TrackerBase;

public final class DoneTaskViewModel extends ViewModel implements Tracker {

    private final SpeechManager speechCompat;
    private final UserRepository userRepository;
    private final LocaleRepository localeRepository;
    private final StreakRepository streakRepository;
    private final TrackerBase eventFacade;

    public DoneTaskViewModel(SpeechManager speechCompat, UserRepository userRepository,
                             LocaleRepository localeRepository, StreakRepository streakRepository, TrackerBase eventFacade) {
        Intrinsics.checkNotNullParameter(speechCompat, "speechCompat");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
        Intrinsics.checkNotNullParameter(streakRepository, "streakRepository");
        Intrinsics.checkNotNullParameter(eventFacade, "eventFacade");
        this.speechCompat = speechCompat;
        this.userRepository = userRepository;
        this.localeRepository = localeRepository;
        this.streakRepository = streakRepository;
        this.eventFacade = eventFacade;
    }

    @Override
    public void track(EventProvider event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Events pass through unchanged to the shared tracker.
        eventFacade.track(event);
    }

    @Override
    protected void onCleared() {
        // Speech is shut down before the base cleanup so that no utterance outlives the screen;
        // speak and stopSpeaking are not meant to be called after this.
        speechCompat.shutdown();
        super.onCleared();
    }

    public final Single<String> getUserProfile() {
        return this.userRepository.observeDisplayName();
    }

    public final Single<StreakStatus> getStreak() {
        StreakRepository streakRepository = this.streakRepository;
        // The Date is created when getStreak is called, not when the Single is subscribed, so a
        // later subscription still marks the day the call was made.
        return StreakRepository.markDayDefault(streakRepository, new Date(), false, 2, (Object)null);
    }

    public final String getLocalizedString(int resId) {
        return this.localeRepository.getLocalizedString(resId);
    }

    public final void speak(int resId) {
        this.speechCompat.speak(resId, "");
    }

    public final void stopSpeaking() {
        this.speechCompat.stopSpeaking();
    }
}
