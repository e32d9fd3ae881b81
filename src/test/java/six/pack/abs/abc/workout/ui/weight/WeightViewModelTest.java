/*
 * Checks that the weight chart model returns only the newest weights, as many as the profile's
 * chart days, with the values as they were entered. setUp initialises App, routes RxJava's io
 * scheduler and RxAndroid's main scheduler to the trampoline, and builds an in-memory personal
 * database with direct executors, so the chart's value is ready when it is read. tearDown puts the
 * chart days back to 60 and the units back to metric, because the UserProfile singleton outlives
 * the test.
 */
package six.pack.abs.abc.workout.ui.weight;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.core.App;
import app.core.UnitSystem;
import app.core.UserProfile;
import app.db.impl.WeightDaoImpl;
import app.progress.WeightRepository;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase;
import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto;
import six.pack.abs.abc.workout.sheets.WeightPickerViewModel;

/** The weight chart shows as many logged weights as the profile's chart days, in the unit they were entered. */
@RunWith(RobolectricTestRunner.class)
public class WeightViewModelTest {
    private PersonalDatabase db;
    private WeightRepository repository;

    @Before
    public void setUp() {
        App.INSTANCE.initialize(ApplicationProvider.getApplicationContext());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PersonalDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
        // A single repository instance serves both the picker and the chart model, so both work on
        // the same database.
        repository = new WeightRepository(new WeightDaoImpl(db.getLevelDao()));
    }

    @After
    public void tearDown() {
        db.close();
        UserProfile.Companion.getInstance().updateWeightChartDays(60);
        UserProfile.Companion.getInstance().setWeightMetrics(UnitSystem.CI);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Unlike a start-of-day date, this keeps the current time of day.
     */
    private static Date daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return calendar.getTime();
    }

    @Test
    public void chartHoldsTheChosenNumberOfLatestWeightsInPounds() throws InterruptedException {
        UserProfile.Companion.getInstance().setWeightMetrics(UnitSystem.IMPERIAL);
        // The chart holds 2 weights while three are recorded, so the oldest, 165 from nine days
        // back, must drop out.
        UserProfile.Companion.getInstance().updateWeightChartDays(2);
        WeightPickerViewModel picker = new WeightPickerViewModel(repository);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> picker.recordWeight(165f, daysAgo(9), cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> picker.recordWeight(162.5f, daysAgo(4), cont));
        // syncWeight takes no date; in the chart it comes first, as the newest entry.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> picker.syncWeight(160.4f, cont));

        List<WeightDto> chart = (List<WeightDto>) new WeightViewModel(repository).getWeights().getValue();
        assertEquals(2, chart.size());
        // Newest first, and in pounds as entered: 160.4, then 162.5 from four days back, compared
        // exactly.
        assertEquals(160.4f, chart.get(0).getWeight(), 0f);
        assertEquals(162.5f, chart.get(1).getWeight(), 0f);
    }
}
