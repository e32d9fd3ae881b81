package six.pack.abs.abc.workout.meal.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.core.LocaleRepository;
import app.core.UserProfile;
import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.subscription.DesignSubscriptionActivity;
import six.pack.abs.abc.workout.ui.main.MainActivity;

/**
 * The meal tab of the main screen shows the meal container with its first child screen; once the
 * plan is prepared, the plan grid of spaced cells, whose last row opens the paywall.
 */
@RunWith(RobolectricTestRunner.class)
public class MealContainerFragmentTest {

    /** Taps the meal tab of the main screen; returns the tab's fragment. */
    private static Fragment openMealTab(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view))
                .setSelectedItemId(R.id.menu_bottom_meal);
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void theMealTabShowsTheContainerAndItsChild() {
        UserProfile.Companion.getInstance().updateFirstStart(false);
        new LocaleRepository(ApplicationProvider.getApplicationContext()).setLanguage("en");
        Fragment tab = openMealTab(Robolectric.buildActivity(MainActivity.class).setup().get());

        assertTrue(tab instanceof MealContainerFragment);
        assertNotNull(tab.getChildFragmentManager().findFragmentByTag("children_tag"));
    }

    @Test
    public void thePlanGridEndsInThePaywallButton() {
        UserProfile.Companion.getInstance().updateFirstStart(false);
        Context app = ApplicationProvider.getApplicationContext();
        new LocaleRepository(app).setLanguage("en");
        // The meal plan has been prepared: the tab opens on the plans.
        app.getSharedPreferences("MealSettings", Context.MODE_PRIVATE).edit().putBoolean(":meal:animated", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment tab = openMealTab(activity);
        RecyclerView plans = tab.getChildFragmentManager().findFragmentByTag("children_tag").requireView()
                .findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && plans.getAdapter().getItemCount() < 5; i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
            ShadowLooper.idleMainLooper();
        }
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 20000);

        // The header, the three plans, then the button.
        int last = plans.getAdapter().getItemCount() - 1;
        assertEquals(4, last);
        // The three plans stand in one row, half of 4 dp between neighbours and none at the edges.
        RecyclerView.LayoutManager grid = plans.getLayoutManager();
        int[][] leftRight = new int[3][];
        for (int plan = 0; plan < 3; plan++) {
            View cell = plans.findViewHolderForAdapterPosition(plan + 1).itemView;
            leftRight[plan] = new int[]{grid.getLeftDecorationWidth(cell), grid.getRightDecorationWidth(cell)};
        }
        assertEquals("[[0, 2], [2, 2], [2, 0]]", Arrays.deepToString(leftRight));
        plans.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(DesignSubscriptionActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
