package six.pack.abs.abc.workout.ui.main.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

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
import six.pack.abs.abc.workout.ui.preloading.PreloadingActivity;

/** The workout tab lists the program's days from the content database; a day opens preloading. */
@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {

    @Test
    public void showsTheDaysAndADayOpensPreloading() {
        UserProfile.Companion.getInstance().updateFirstStart(false);
        // German: every language the app offers has the program's exercises.
        new LocaleRepository(ApplicationProvider.getApplicationContext()).setLanguage("de");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView days = activity.findViewById(R.id.recyclerView);
        // the days come from Room on its own threads
        for (int i = 0; i < 100 && days.getAdapter().getItemCount() <= 1; i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
            ShadowLooper.idleMainLooper();
        }
        days.measure(0, 0);
        days.layout(0, 0, 1080, 20000);
        assertTrue(days.getAdapter().getItemCount() > 1);

        days.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PreloadingActivity.class.getName(), next.getComponent().getClassName());
    }
}
