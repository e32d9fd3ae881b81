/*
 * Starts MainActivity under Robolectric after storing a language and the first-start flag, the two
 * inputs that decide whether the main screen stays or hands off. The start helper must write both
 * before buildActivity, because setup() runs create, start and resume in one call. English without
 * first start keeps the three bottom tabs on the workout fragment. First start moves to onboarding
 * and finishes. A language code the app does not offer moves to language selection.
 */
package six.pack.abs.abc.workout.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.core.LocaleRepository;
import app.core.UserProfile;
import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.TrainingApplication;
import six.pack.abs.abc.workout.onboarding.OnboardingActivity;
import six.pack.abs.abc.workout.ui.main.course.CourseFragment;
import six.pack.abs.abc.workout.ui.selectlanguage.SelectLanguageActivity;

/** The app's start: TrainingApplication and its component, then the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> start(String language, boolean firstStart) {
        TrainingApplication app = ApplicationProvider.getApplicationContext();
        new LocaleRepository(app).setLanguage(language);
        UserProfile.Companion.getInstance().updateFirstStart(firstStart);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void startsOnTheWorkoutTabWithTheDrawerAndTheTabs() {
        MainActivity activity = start("en", false).get();
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation_view);
        assertEquals(3, tabs.getMenu().size());
        assertEquals(R.id.menu_bottom_workout, tabs.getSelectedItemId());
        // The nav host's child fragment manager holds the shown destination, so index 0 is the
        // fragment of the selected tab.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0) instanceof CourseFragment);

        tabs.setSelectedItemId(R.id.menu_bottom_loose);
        // Running pending main-looper tasks lets the tab change take effect before the fragment is
        // read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("six.pack.abs.abc.workout.ui.main.leaderboard.LeaderboardFragment",
                activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                        .getChildFragmentManager().getFragments().get(0).getClass().getName());
    }

    @Test
    public void firstStartOpensOnboardingAndAnUnsupportedLanguageTheLanguageScreen() {
        MainActivity first = start("en", true).get();
        Intent next = Shadows.shadowOf(first).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());

        // For the unsupported language only the started screen is checked, not whether
        // MainActivity finishes.
        MainActivity unsupported = start("xx", false).get();
        next = Shadows.shadowOf(unsupported).getNextStartedActivity();
        assertEquals(SelectLanguageActivity.class.getName(), next.getComponent().getClassName());
    }
}
