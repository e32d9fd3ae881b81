package six.pack.abs.abc.workout.executing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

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

import six.pack.abs.abc.workout.R;

import app.core.LocaleRepository;
import app.core.UserProfile;
import app.countdown.WorkoutExecutionFragment;
import app.datasource.Gender;
import app.ui2.ExecutingFragment;
import app.workout.executing.WorkoutExecutingFragment;

/**
 * The player launched with a day opens on the countdown, whose end (with its dings) opens the first
 * exercise; each exercise but the day's last can be skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskExecutorActivityTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void countdownLeadsToTheFirstExerciseAndOnlyTheLastExerciseCannotBeSkipped() {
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

        // The exercise's next button skips it, the rest's complete button ends the rest; the day's
        // last exercise has its next button off, every earlier one on.
        int exercises = 0;
        for (int step = 0; step < 100 && (shown(activity) instanceof WorkoutExecutingFragment || shown(activity) instanceof ExecutingFragment); step++) {
            View view = shown(activity).requireView();
            boolean exercise = shown(activity) instanceof WorkoutExecutingFragment;
            View next = view.findViewById(exercise ? R.id.closeButton : R.id.menuButton);
            if (exercise) {
                exercises++;
                if (!next.isEnabled()) break;
            }
            Fragment before = shown(activity);
            next.performClick();
            for (int i = 0; i < 100 && shown(activity) == before; i++) {
                try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
                ShadowLooper.idleMainLooper();
            }
        }
        assertTrue(exercises > 1);
        assertTrue(shown(activity) instanceof WorkoutExecutingFragment);
        assertFalse(activity.isFinishing());
    }

    private static Fragment shown(TaskExecutorActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("executorFragment");
    }
}
