package six.pack.abs.abc.workout.meal.container;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.core.LocaleRepository;
import app.core.UserProfile;
import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.main.MainActivity;

/** The meal tab of the main screen shows the meal container with its first child screen. */
@RunWith(RobolectricTestRunner.class)
public class MealContainerFragmentTest {

    @Test
    public void theMealTabShowsTheContainerAndItsChild() {
        UserProfile.Companion.getInstance().updateFirstStart(false);
        new LocaleRepository(ApplicationProvider.getApplicationContext()).setLanguage("en");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view))
                .setSelectedItemId(R.id.menu_bottom_meal);
        ShadowLooper.idleMainLooper();

        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
        assertTrue(tab instanceof MealContainerFragment);
        assertNotNull(tab.getChildFragmentManager().findFragmentByTag("children_tag"));
    }
}
