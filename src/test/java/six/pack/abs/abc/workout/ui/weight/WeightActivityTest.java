/*
 * Starts the weight screen under Robolectric and finds the chart fragment by its tag, checking
 * that it is resumed and has a view. It then counts the calendar rows of view type 2 and expects
 * exactly one for each chart day stored in the profile.
 */
package six.pack.abs.abc.workout.ui.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.core.LocaleRepository;
import app.core.UserProfile;
import six.pack.abs.abc.workout.R;
import weight.hilt.WeightChartFragment;

/** The weight screen hosts the chart fragment. */
@RunWith(RobolectricTestRunner.class)
public class WeightActivityTest {

    @Test
    public void showsTheWeightChart() {
        Context context = ApplicationProvider.getApplicationContext();
        UserProfile.Companion.getInstance().updateFirstStart(false);
        new LocaleRepository(context).setLanguage("en");
        WeightActivity activity = Robolectric.buildActivity(WeightActivity.class).setup().get();
        // Runs posted work so the fragment transaction has completed before the fragment is looked
        // up.
        ShadowLooper.idleMainLooper();

        WeightChartFragment chart = (WeightChartFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("weight_fragment");
        // Both conditions are needed: the fragment must be resumed and its view must exist before
        // the calendar can be read.
        assertTrue(chart.isResumed() && chart.getView() != null);

        // The calendar lists one day row for each day of the chart range, between month headers.
        RecyclerView.Adapter<?> calendar = ((RecyclerView) chart.getView().findViewById(R.id.recyclerView)).getAdapter();
        int dayRows = 0;
        for (int position = 0; position < calendar.getItemCount(); position++) {
            // Only view type 2 counts as a day row here.
            if (calendar.getItemViewType(position) == 2) dayRows++;
        }
        // The expected count is read from the profile, so the check holds for whatever chart range
        // is stored.
        assertEquals(UserProfile.Companion.getInstance().getWeightChartDays(), dayRows);
    }
}
