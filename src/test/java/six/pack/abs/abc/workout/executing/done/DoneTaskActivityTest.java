/*
 * Launches DoneTaskActivity with the first-start flag cleared and English as the app language, and
 * lets the main looper settle. It then clicks the button with id senaryButton and checks that the
 * profile singleton's difficulty becomes the third ReadinessLevel constant.
 */
package six.pack.abs.abc.workout.executing.done;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.core.LocaleRepository;
import app.core.UserProfile;
import readiness.ReadinessLevel;
import six.pack.abs.abc.workout.R;

/** The finish screen: tapping a readiness button saves that level to the profile. */
@RunWith(RobolectricTestRunner.class)
public class DoneTaskActivityTest {

    @Test
    public void aReadinessButtonIsSavedToTheProfile() {
        Context context = ApplicationProvider.getApplicationContext();
        UserProfile.Companion.getInstance().updateFirstStart(false);
        new LocaleRepository(context).setLanguage("en");
        DoneTaskActivity activity = Robolectric.buildActivity(DoneTaskActivity.class).setup().get();
        // Runs work posted during setup so the screen is in place before the click.
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.senaryButton).performClick();
        // values()[2] is the third constant in declaration order, so reordering ReadinessLevel
        // changes which level this test expects.
        assertEquals(ReadinessLevel.values()[2], UserProfile.Companion.getInstance().getDifficulty());
    }
}
