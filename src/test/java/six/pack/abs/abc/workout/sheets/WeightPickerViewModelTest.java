/*
 * Drives the weight picker's view model against a real WeightRepository over an in-memory Room
 * PersonalDatabase. It then reads the results back through the shared profile, the repository's
 * stream and the chart's view model. Setup swaps Rx's io and main-thread schedulers for trampoline
 * and makes Room run queries and transactions on the calling thread, so each save and read
 * finishes before the next line runs. The suspend methods are called from Java through a
 * runBlocking helper.
 */
package six.pack.abs.abc.workout.sheets;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.core.App;
import app.core.UserProfile;
import app.db.impl.WeightDaoImpl;
import app.progress.WeightRepository;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase;
import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto;
import six.pack.abs.abc.workout.ui.weight.WeightViewModel;

/** The weight picker's saves, through the real repository, reach the personal database and the chart. */
@RunWith(RobolectricTestRunner.class)
public class WeightPickerViewModelTest {
    private PersonalDatabase db;
    private WeightRepository repository;

    @Before
    public void setUp() {
        App.INSTANCE.initialize(ApplicationProvider.getApplicationContext());
        // Trampoline runs each Rx task at once on the calling thread, so the repository's io and
        // main-thread work completes synchronously.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The in-memory database starts empty for each test and is gone once closed; the
        // Runnable::run executors keep Room's queries and transactions on the test thread.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PersonalDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
        repository = new WeightRepository(new WeightDaoImpl(db.getLevelDao()));
    }

    @After
    public void tearDown() {
        db.close();
        // Reset after each test so the scheduler overrides do not carry into other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Java cannot call a suspend function directly: each call is given the continuation that
     * runBlocking supplies, and the thread waits until the save finishes.
     */
    private static void run(Function1<Continuation<? super Object>, Object> call) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke(cont));
    }

    @Test
    public void todaysWeightAndAChangedDayLandInDatabaseAndChart() throws InterruptedException {
        WeightPickerViewModel picker = new WeightPickerViewModel(repository);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -3);
        Date earlier = calendar.getTime();

        run(cont -> picker.syncWeight(71f, cont));
        run(cont -> picker.recordWeight(74f, earlier, cont));
        // Changing that day's weight replaces it.
        run(cont -> picker.recordWeight(73.5f, earlier, cont));

        assertEquals(71f, UserProfile.Companion.getInstance().getWeight(), 0f);
        List<WeightDto> stored = (List<WeightDto>) repository.observeWeights(10).blockingFirst();
        // Two rows, not three: the second recordWeight for the same day replaced 74 with 73.5, and
        // today's 71 is kept apart. observeWeights lists today's entry first.
        assertEquals(2, stored.size());
        assertEquals(71f, stored.get(0).getWeight(), 0f);
        assertEquals(73.5f, stored.get(1).getWeight(), 0f);

        // The chart's LiveData is read straight after construction; with the trampoline schedulers
        // it already holds the list.
        List<WeightDto> chart = (List<WeightDto>) new WeightViewModel(repository).getWeights().getValue();
        assertEquals(2, chart.size());
        assertEquals(71f, chart.get(0).getWeight(), 0f);
        assertEquals(73.5f, chart.get(1).getWeight(), 0f);
    }
}
