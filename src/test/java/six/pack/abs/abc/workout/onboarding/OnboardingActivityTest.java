/*
 * Starts OnboardingActivity with the language set to English and the first-start flag raised, then
 * clicks its two buttons. The first button turns the pager on by one page. The second starts
 * MainActivity, clears the flag and finishes the onboarding. Robolectric records started
 * activities instead of launching them, so the test reads the started intent from the activity's
 * shadow.
 */
package six.pack.abs.abc.workout.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.core.LocaleRepository;
import app.core.UserProfile;
import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.main.MainActivity;

/** First start: the onboarding pages, then the main screen with the first-start flag cleared. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void continueTurnsThePageAndSkipOpensTheMainScreen() {
        new LocaleRepository(ApplicationProvider.getApplicationContext()).setLanguage("en");
        // UserProfile is shared across tests, so the flag is set here explicitly.
        UserProfile.Companion.getInstance().updateFirstStart(true);
        // setup() runs the activity through create, start, resume and visible.
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The pager opens on page 0.
        assertEquals(0, pager.getCurrentItem());

        activity.findViewById(R.id.firstButton).performClick();
        // Runs whatever the click posted before the page is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());

        View skip = activity.findViewById(R.id.secondButton);
        skip.performClick();
        // Takes the next recorded start intent off the shadow's queue.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserProfile.Companion.getInstance().getFirstStart());
        // Leaving for the main screen finishes the onboarding.
        assertTrue(activity.isFinishing());
    }
}
