/*
 * Checks today's calorie figure two ways. One is the static calculateCaloriesAt with a chosen time
 * and step value. The other is the repository's stream over an in-memory PersonalDatabase. The
 * install time is written to the app's preferences before each case, because the time part of the
 * result is measured from it.
 */
package app.progress;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.core.AppContext;
import app.db.impl.StepDaoImpl;
import app.fit.UnitConverter;
import app.util2.DateUtils;
import app.watcher.MinuteWatcherRepository;

import io.reactivex.subscribers.TestSubscriber;

import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase;
import ru.lannera.trainer.fit.db.old.personal.entity.StepObject;

import six.pack.abs.abc.workout.TrainingApplication;

/** Today's calories: the steps stored today (scaled by the height ratio) plus the time since install. */
@RunWith(RobolectricTestRunner.class)
public class CaloriesRepositoryTest {
    private PersonalDatabase db;
    private CaloriesRepository repository;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        AppContext.Companion.setContext(context);
        db = Room.inMemoryDatabaseBuilder(context, PersonalDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
        repository = new CaloriesRepository(new StepsRepository(new StepDaoImpl(db.getWeightDao())),
                new MinuteWatcherRepository(context));
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void caloriesAddTodaysStepsToTheHoursSinceInstall() {
        Date today = DateUtils.instance.startOfDay(new Date());
        // Installed at midnight: two hours later count 2 h x 70 (no weight stored), plus the steps.
        TrainingApplication.Companion.getPreferences().edit().putLong(":pref:install:time", today.getTime()).commit();
        Calendar twoHoursIn = Calendar.getInstance();
        twoHoursIn.setTime(today);
        twoHoursIn.add(Calendar.HOUR_OF_DAY, 2);
        // Two hours since install at 70 per hour gives 140. Adding the 10 passed as the second
        // argument gives 150.
        assertEquals(140 + 10, CaloriesRepository.calculateCaloriesAt(twoHoursIn, 10).intValue());

        // Installed just now: the calories are today's stored steps, scaled by the height ratio.
        TrainingApplication.Companion.getPreferences().edit().putLong(":pref:install:time", System.currentTimeMillis()).commit();
        db.getWeightDao().insertSteps(new StepObject(today, 1000));
        TestSubscriber<Object> calories = repository.observeCalories().test();
        calories.awaitCount(1);
        UnitConverter converter = UnitConverter.INSTANCE;
        // The expected value is derived with the same converter and height lookup, so the test
        // holds whatever default height is in use. For example, a ratio of 0.5 would give 500 for
        // the 1000 stored steps.
        int steps = Math.round(converter.computeRatio(converter.getHeightOrDefault()) * 1000);
        assertEquals(steps, ((Integer) calories.values().get(0)).intValue());
        // Disposing ends the subscription before tearDown closes the database.
        calories.dispose();
    }
}
