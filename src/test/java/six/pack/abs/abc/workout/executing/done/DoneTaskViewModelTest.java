/*
 * Builds DoneTaskViewModel over a real StreakRepository on an in-memory personal database whose
 * queries and transactions run on the calling thread. Analytics are silenced and Rx's main thread
 * is swapped for trampoline. The test seeds a streak row for yesterday, asks the view model for
 * the streak, and checks that a row for today was added and yesterday's kept. daysAgo produces the
 * day-start dates that rows are looked up by.
 */
package six.pack.abs.abc.workout.executing.done;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Looper;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import analytics.AnalyticsManager2;
import analytics.EventProvider;
import analytics.PropertyProvider;
import analytics.TrackerBase;

import app.core.AppConfigProvider;
import app.core.AppLinks;
import app.core.ContextHolder;
import app.core.LocaleRepository;
import app.core.StreakRepository;
import app.core.UserRepository;
import app.db.impl.StreakDaoImpl;
import app.media.SpeechManager;
import app.streak.StreakStatus;
import app.util2.DateUtils;

import backend.TrainingApi;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase;
import ru.lannera.trainer.fit.db.old.personal.entity.StreakDto;

/** The finish screen's view model over the real streak repository (in-memory personal database). */
@RunWith(RobolectricTestRunner.class)
public class DoneTaskViewModelTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private PersonalDatabase db;
    private DoneTaskViewModel viewModel;

    @Before
    public void setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        db = Room.inMemoryDatabaseBuilder(context, PersonalDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
        LocaleRepository locale = new LocaleRepository(context);
        AppLinks appLinks = new AppLinks(context, locale);
        AppConfigProvider config = new AppConfigProvider(TrainingApi.Companion.create("http://localhost/"), appLinks,
                new ContextHolder(context), locale, new AnalyticsManager2(context, false));
        // A tracker with empty overrides, so analytics calls have no effect.
        TrackerBase tracker = new TrackerBase() {
            @Override
            public void track(EventProvider event) {
            }

            @Override
            public void trackProperties(PropertyProvider properties) {
            }
        };
        viewModel = new DoneTaskViewModel(new SpeechManager(context, locale), new UserRepository(context, config),
                locale, new StreakRepository(new StreakDaoImpl(db.getStreakDao())), tracker);
    }

    @After
    public void tearDown() {
        db.close();
        RxAndroidPlugins.reset();
    }

    /**
     * Subtracts the days from the current time in the default time zone; Calendar.add rolls over
     * month and year boundaries. Passing the result through DateUtils.startOfDay makes inserted
     * dates and getByDate lookups use the same normalized value.
     */
    private static Date daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return DateUtils.instance.startOfDay(calendar.getTime());
    }

    @Test
    public void finishingRecordsTodaysTrainingInTheStreak() {
        // The single seeded row, dated yesterday, is the only streak state before the call.
        db.getStreakDao().insert(new StreakDto(0, daysAgo(1), true, true));

        // subscribeOn(trampoline) plus the synchronous Room executors keep the whole chain on this
        // thread; blockingGet returns the one emitted status.
        StreakStatus status = viewModel.getStreak().subscribeOn(Schedulers.trampoline()).blockingGet();

        // Created is a singleton object, so an identity check is enough.
        assertSame(StreakStatus.Created.INSTANCE, status);
        // Numbers traced: the seed was inserted with 0 and is expected back with 1 on the next
        // line, and today's row with 2. The third field is false for today and stays true for
        // yesterday.
        assertEquals(new StreakDto(2, daysAgo(0), false, true), db.getStreakDao().getByDate(daysAgo(0)));
        // Yesterday's day stays: the streak goes on.
        assertEquals(new StreakDto(1, daysAgo(1), true, true), db.getStreakDao().getByDate(daysAgo(1)));
    }
}
