/*
 * Checks dynamic shortcuts by reading the system ShortcutManager after each step. First the real
 * MainActivity goes through its lifecycle, then AppShortcutManager is called directly. The
 * language and the first-start flag are set before the activity starts, so they are in place when
 * it publishes. The steps run in order: weight shortcut, two workout additions, then removal.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import androidx.test.core.app.ApplicationProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.LocaleRepository;
import app.core.UserProfile;
import app.datasource.Gender;
import six.pack.abs.abc.workout.TrainingApplication;
import six.pack.abs.abc.workout.executing.TaskExecutorActivity;
import six.pack.abs.abc.workout.ui.main.MainActivity;
import six.pack.abs.abc.workout.ui.weight.WeightActivity;

/**
 * The app's dynamic shortcuts: MainActivity publishes the weight shortcut on start; a finished day
 * that is not the last (TaskExecutionViewModel) puts the workout shortcut on the next day, replacing
 * the earlier one, and the last day removes it while the weight shortcut stays.
 */
@RunWith(RobolectricTestRunner.class)
public class AppShortcutManagerTest {

    private static ShortcutInfo find(List<ShortcutInfo> shortcuts, String id) {
        // Returns null when no shortcut has the id, so a missing shortcut shows up as a
        // NullPointerException in the next assertion.
        return shortcuts.stream().filter(s -> s.getId().equals(id)).findFirst().orElse(null);
    }

    @Test
    public void mainScreenPublishesWeightAndFinishedDaysMoveTheWorkoutShortcut() {
        TrainingApplication app = ApplicationProvider.getApplicationContext();
        new LocaleRepository(app).setLanguage("en");
        UserProfile.Companion.getInstance().updateFirstStart(false);
        ShortcutManager manager = app.getSystemService(ShortcutManager.class);

        // setup takes the activity through create, start and resume, which is where the weight
        // shortcut is expected to appear.
        Robolectric.buildActivity(MainActivity.class).setup();
        ShortcutInfo weight = find(manager.getDynamicShortcuts(), "shortcut_weight");
        assertEquals("Weight", weight.getShortLabel().toString());
        assertEquals(WeightActivity.class.getName(), weight.getIntent().getComponent().getClassName());
        assertTrue(weight.getIntent().getBooleanExtra(":was:opened:from:shortcut", false));

        // As TaskExecutionViewModel does after day 1, then day 2, of training 0 at level 1.
        AppShortcutManager shortcuts = new AppShortcutManager(app);
        shortcuts.addWorkoutShortcut(0, 1, 2, Gender.FEMALE);
        // The second addition uses the same workout id, so it replaces the first. That is why the
        // total is two: weight plus one workout.
        shortcuts.addWorkoutShortcut(0, 1, 3, Gender.FEMALE);
        assertEquals(2, manager.getDynamicShortcuts().size());
        ShortcutInfo workout = find(manager.getDynamicShortcuts(), "shortcut_workout");
        assertEquals("Six Pack Abs Workout\nWorkout", workout.getLongLabel().toString());
        Intent open = workout.getIntent();
        assertEquals(TaskExecutorActivity.class.getName(), open.getComponent().getClassName());
        // Day 3 comes from the second call, which shows the day-2 shortcut was replaced and not
        // kept.
        assertEquals(3, open.getIntExtra(":executor:day:index", -1));
        assertEquals(1, open.getIntExtra(":executor:level:index", -1));

        // Removing the workout shortcut leaves the weight shortcut as the only dynamic one.
        shortcuts.removeWorkoutShortcut();
        assertEquals(1, manager.getDynamicShortcuts().size());
        assertEquals("shortcut_weight", manager.getDynamicShortcuts().get(0).getId());
    }
}
