package six.pack.abs.abc.workout.ui.weight;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.core.LocaleRepository;
import app.core.UserProfile;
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
        ShadowLooper.idleMainLooper();

        WeightChartFragment chart = (WeightChartFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("weight_fragment");
        assertTrue(chart.isResumed() && chart.getView() != null);
    }
}
