/*
 * Builds the calorie pipeline over an in-memory personal database and passes it to
 * HarmfulViewModel. StepDaoImpl feeds StepsRepository, which together with MinuteWatcherRepository
 * feeds CaloriesRepository. The test then reads the newest list from the view model's
 * recommendations subject. setUp must run first: it makes the Rx main-thread scheduler run work at
 * once on the calling thread, registers the application context with AppContext and opens the
 * database. tearDown closes the database and resets the Rx hooks so later tests get the real
 * scheduler. The expected calorie count is read back from the same repository, so the formula
 * itself is never fixed here.
 */
package six.pack.abs.abc.workout.ui.harmful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import analytics.EventProvider;
import analytics.PropertyProvider;
import analytics.TrackerBase;

import app.core.AppContext;
import app.db.impl.StepDaoImpl;
import app.items.ListItem;
import app.progress.CaloriesRepository;
import app.progress.StepsRepository;
import app.util2.DateUtils;
import app.watcher.MinuteWatcherRepository;

import fg.DayWatcherRepository;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase;
import ru.lannera.trainer.fit.db.old.personal.entity.StepObject;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.TrainingApplication;

/** The harmful-products list: five fixed tips, then today's calories against the daily goal. */
@RunWith(RobolectricTestRunner.class)
public class HarmfulViewModelTest {
    private PersonalDatabase db;

    @Before
    public void setUp() {
        // Anything scheduled on the Android main-thread scheduler now runs immediately on the test
        // thread, so no looper has to be idled for emissions to arrive.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Context context = ApplicationProvider.getApplicationContext();
        AppContext.Companion.setContext(context);
        // Running queries and transactions with Runnable::run keeps DAO work synchronous on the
        // test thread. allowMainThreadQueries stops Room from rejecting that.
        db = Room.inMemoryDatabaseBuilder(context, PersonalDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
    }

    @After
    public void tearDown() {
        db.close();
        RxAndroidPlugins.reset();
    }

    @Test
    public void tipsComeFirstAndTheProgressRowFollowsTodaysCalories() {
        // commit rather than apply makes the install time land before any repository is built and
        // reads the preferences.
        TrainingApplication.Companion.getPreferences().edit().putLong(":pref:install:time", System.currentTimeMillis()).commit();
        // This is the only step row, 1500 steps at the start of today, so today's calorie count
        // comes from it alone.
        db.getWeightDao().insertSteps(new StepObject(DateUtils.instance.startOfDay(new Date()), 1500));
        Context context = ApplicationProvider.getApplicationContext();
        CaloriesRepository calories = new CaloriesRepository(new StepsRepository(new StepDaoImpl(db.getWeightDao())),
                new MinuteWatcherRepository(context));
        HarmfulViewModel viewModel = new HarmfulViewModel(calories, new DayWatcherRepository(context), new TrackerBase() {
            @Override
            public void track(EventProvider event) {
            }

            @Override
            public void trackProperties(PropertyProvider properties) {
            }
        });

        TestObserver<List<ListItem>> lists = viewModel.getRecommendationsSubject().test();
        // The assertions use the latest of at least two emitted lists rather than the first one.
        lists.awaitCount(2);
        List<ListItem> items = lists.values().get(lists.values().size() - 1);
        assertEquals(6, items.size());
        assertEquals(context.getString(R.string.recommendation_soft_drink), ((ListItem.Recommendation) items.get(0)).getBody());
        assertEquals(context.getString(R.string.recommendation_eating_time), ((ListItem.Recommendation) items.get(4)).getBody());
        ListItem.Progress progress = (ListItem.Progress) items.get(5);
        // The expected value is the repository's own first calorie emission, so only a positive
        // count and equality with the progress row are required.
        int expected = ((Integer) calories.observeCalories().blockingFirst()).intValue();
        assertTrue(expected > 0);
        assertEquals(expected, progress.getProgress());
        assertEquals(calories.getDailyStepGoal(), progress.getMax());
    }
}
