package six.pack.abs.abc.workout.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.LocaleRepository;
import app.core.UserProfile;
import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.TrainingApplication;

/**
 * A link MainActivity is opened with, or handed later, goes to BranchUtils only. The app never sets
 * Branch up (that needs a branch key it does not carry), so the link is left alone and the main screen
 * starts as without one.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityDeepLinkTest {

    @Test
    public void aLinkLeavesTheMainScreenOnItsWorkoutTab() {
        TrainingApplication app = ApplicationProvider.getApplicationContext();
        new LocaleRepository(app).setLanguage("en");
        UserProfile.Companion.getInstance().updateFirstStart(false);
        Uri link = Uri.parse("https://share.example/en/content/exercise/captug/3");

        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, link));

        MainActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation_view);
        assertEquals(R.id.menu_bottom_workout, tabs.getSelectedItemId());
    }
}
