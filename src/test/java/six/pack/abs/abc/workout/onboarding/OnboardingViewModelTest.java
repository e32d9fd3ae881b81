/*
 * Builds OnboardingViewModel over a real AppLinks and a tracker that stores every event in
 * tracked, after App.INSTANCE has been initialized with the test context. One test checks that the
 * gender flag and the level index are written into the UserProfile instance. The other feeds three
 * step changes, idling the main looper after each one, and checks which events were tracked and in
 * what order.
 */
package six.pack.abs.abc.workout.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import analytics.EventProvider;
import analytics.PropertyProvider;
import analytics.TrackerBase;

import app.core.App;
import app.core.AppLinks;
import app.core.LocaleRepository;
import app.core.UserProfile;
import app.onboarding.OnboardingStep;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OnboardingViewModelTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Each test gets a new instance, so this list starts empty.
     */
    private final List<EventProvider> tracked = new ArrayList<>();
    private OnboardingViewModel viewModel;

    @Before
    public void setUp() {
        // Runs before the view model and the profile are used.
        App.INSTANCE.initialize(context);
        TrackerBase tracker = new TrackerBase() {
            @Override
            public void track(EventProvider event) {
                // Only events are kept; properties are ignored.
                tracked.add(event);
            }

            @Override
            public void trackProperties(PropertyProvider properties) {
            }
        };
        viewModel = new OnboardingViewModel(new AppLinks(context, new LocaleRepository(context)), tracker);
    }

    @Test
    public void genderAndLevelPickedOnTheirPagesLandInTheUserProfile() {
        UserProfile profile = UserProfile.Companion.getInstance();

        // Setting true and then false shows that each call overwrites the stored gender.
        viewModel.setFlag(true);
        assertTrue(profile.getGenderPref().get());
        viewModel.setFlag(false);
        assertFalse(profile.getGenderPref().get());

        // Index 2 goes both to the level subject and to the stored preference.
        viewModel.setIndex(2);
        assertEquals(Integer.valueOf(2), profile.getLevelSubject().getValue());
        // The default is 0, so a missing key would read 0; only a real write gives 2.
        assertEquals(2, profile.getPrefs().getInt(":app:user:level", 0));
    }

    @Test
    public void eachStepIsTrackedOnceWithItsLabel() {
        // WELCOME, GENDER, then WELCOME again: three steps, but only two events are expected, so
        // the repeated WELCOME must add nothing.
        for (OnboardingStep step : new OnboardingStep[] {OnboardingStep.WELCOME, OnboardingStep.GENDER, OnboardingStep.WELCOME}) {
            viewModel.setViewState(step);
            // Runs any posted tracking before the next step is set.
            ShadowLooper.idleMainLooper();
        }

        assertEquals(2, tracked.size());
        // Both steps share one event name; the step's label travels in the Result property.
        assertEquals("Intro: Screen", tracked.get(0).getEvent().getEventName());
        assertEquals("Welcome", tracked.get(0).getEvent().getProperties().get("Result"));
        assertEquals("Gender", tracked.get(1).getEvent().getProperties().get("Result"));
    }
}
