package six.pack.abs.abc.workout.executing;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.core.LocaleRepository;
import app.core.UserProfile;
import app.countdown.WorkoutExecutionFragment;
import app.datasource.Gender;
import app.workout.executing.WorkoutExecutingFragment;

/** The player launched with a day opens on the countdown, whose end (with its dings) opens the first exercise. */
@RunWith(RobolectricTestRunner.class)
public class TaskExecutorActivityTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void countdownLeadsToTheFirstExercise() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Robolectric's MediaPlayer plays only sources it has media info for: give the ding some.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        Context context = ApplicationProvider.getApplicationContext();
        UserProfile.Companion.getInstance().updateFirstStart(false);
        new LocaleRepository(context).setLanguage("en");
        Intent intent = TaskExecutorActivity.Launcher.createIntent(context, 0, 2, 1, Gender.FEMALE);
        TaskExecutorActivity activity = Robolectric.buildActivity(TaskExecutorActivity.class, intent).setup().get();
        // the day's tasks come from Room on its own threads
        for (int i = 0; i < 100 && shown(activity) == null; i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
            ShadowLooper.idleMainLooper();
        }
        assertTrue(shown(activity) instanceof WorkoutExecutionFragment);

        for (int second = 0; second < 15 && shown(activity) instanceof WorkoutExecutionFragment; second++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(shown(activity) instanceof WorkoutExecutingFragment);
    }

    private static Fragment shown(TaskExecutorActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("executorFragment");
    }
}
