package six.pack.abs.abc.workout.executing;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.core.LocaleRepository;
import app.core.UserProfile;
import app.countdown.WorkoutExecutionFragment;
import app.datasource.Gender;

/** The player launched with a day opens on the countdown. */
@RunWith(RobolectricTestRunner.class)
public class TaskExecutorActivityTest {

    @Test
    public void launchedWithADayShowsTheCountdown() {
        Context context = ApplicationProvider.getApplicationContext();
        UserProfile.Companion.getInstance().updateFirstStart(false);
        new LocaleRepository(context).setLanguage("en");
        Intent intent = TaskExecutorActivity.Launcher.createIntent(context, 0, 2, 1, Gender.FEMALE);
        TaskExecutorActivity activity = Robolectric.buildActivity(TaskExecutorActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("executorFragment")
                instanceof WorkoutExecutionFragment);
    }
}
