/*
 * Runs StreakRepository over an in-memory Room personal database. Main-thread Rx work and Room's
 * executors all run inline, so each blockingGet completes on the test thread. One test checks that
 * syncHistory fills the missing days up to yesterday and counts them; the other checks that
 * loadStreak grades the newest completed day as Missed, Recent or Today.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.db.impl.StreakDaoImpl;
import app.util2.DateUtils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase;
import ru.lannera.trainer.fit.db.old.personal.entity.StreakDto;

/** The streak over the personal database (StreakDaoImpl over its Room DAO). */
@RunWith(RobolectricTestRunner.class)
public class StreakRepositoryTest {
    private PersonalDatabase db;
    private StreakRepository repository;

    @Before
    public void setUp() {
        // Work scheduled on the main thread runs at once on the calling thread, so no Looper is
        // needed.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Direct executors run queries and transactions on the calling thread, so their results
        // are ready as soon as a call returns.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PersonalDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
        repository = new StreakRepository(new StreakDaoImpl(db.getStreakDao()));
    }

    @After
    public void tearDown() {
        db.close();
        // Resetting brings back the default main-thread scheduler for the tests that follow.
        RxAndroidPlugins.reset();
    }

    private static Date daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        // Dates are cut to the start of day, so the date built for an assertion equals the stored
        // one.
        return DateUtils.instance.startOfDay(calendar.getTime());
    }

    @Test
    public void syncHistoryFillsTheMissedDaysAndTheyAreCounted() {
        // This is the only row, four days back, so days three, two and one are missing.
        db.getStreakDao().insert(new StreakDto(0, daysAgo(4), true, true));

        repository.syncHistory().blockingGet();

        // Yesterday and the two days before it are filled in: four days in all.
        assertEquals(4, ((Integer) repository.observeStreakCount().blockingFirst()).intValue());
        // After the sync, the newest completed day is yesterday, not today.
        assertEquals(daysAgo(1), db.getStreakDao().getLatestStepsCompleted().getDate());
    }

    @Test
    public void loadStreakTellsHowRecentTheLastDayIs() {
        db.getStreakDao().insert(new StreakDto(0, daysAgo(10), true, true));
        // A completed day ten days back is graded Missed.
        assertSame(ShortcutManager2.Missed.INSTANCE, repository.loadStreak().blockingGet());

        // Each insert adds a newer row, and the grade follows the newest one.
        db.getStreakDao().insert(new StreakDto(0, daysAgo(3), true, true));
        assertSame(ShortcutManager2.Recent.INSTANCE, repository.loadStreak().blockingGet());

        db.getStreakDao().insert(new StreakDto(0, daysAgo(1), true, true));
        // A completed day one day back is graded Today.
        assertSame(ShortcutManager2.Today.INSTANCE, repository.loadStreak().blockingGet());
    }
}
