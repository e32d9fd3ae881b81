/*
 * Tests the streak DAO against an in-memory Room database that is rebuilt for each test, so rows
 * never leak from one test to the next. One test drives resolve through three stages: it creates a
 * day row, then completes that row, then leaves the row unchanged. The other test inserts three
 * dated rows and checks the latest-row queries, the steps-completed stream and deletion by date.
 */
package app.progress2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.room.EmptyResultSetException;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.streak.StreakStatus;
import app.util2.DateUtils;

import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase;
import ru.lannera.trainer.fit.db.old.personal.entity.StreakDto;

@RunWith(RobolectricTestRunner.class)
public class StreakDaoTest {
    /**
     * Milliseconds in one day, so DAY, 2 * DAY and 3 * DAY give three dates spaced a day apart.
     */
    private static final long DAY = 86_400_000L;
    private PersonalDatabase db;

    @Before
    public void open() {
        // The query executor runs Room's Rx queries on the calling thread, so blockingGet and
        // test() see the result at once; allowMainThreadQueries lets the direct DAO calls run on
        // the test thread.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PersonalDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void resolveCreatesThenUpdatesTheDayRowUntilBothFlagsAreSet() {
        StreakDao dao = db.getStreakDao();
        // Rows are keyed by the start of the day, so resolving with a time 15 hours later still
        // finds the row stored under today.
        Date today = DateUtils.instance.startOfDay(new Date());
        Date afternoon = new Date(today.getTime() + 15 * 3_600_000L);

        // The first resolve on an empty day creates row 1 with the first flag set; the null second
        // argument leaves the second flag false.
        assertSame(StreakStatus.Created.INSTANCE, dao.resolve(afternoon, true, null));
        assertEquals(new StreakDto(1, today, true, false), dao.getByDate(today));

        // A null first argument keeps the earlier true, and setting the second flag completes the
        // day.
        assertTrue(((StreakStatus.All_Completed) dao.resolve(today, null, true)).isAllCompleted());
        assertEquals(new StreakDto(1, today, true, true), dao.getByDate(today));

        // A day with both flags set no longer changes.
        assertSame(StreakStatus.Up_To_Date.INSTANCE, dao.resolve(afternoon, false, false));
        assertEquals(new StreakDto(1, today, true, true), dao.getByDate(today));
    }

    @Test
    public void latestAndStepsCompletedQueriesAndDeleteOlderThan() {
        StreakDao dao = db.getStreakDao();
        // With no rows, observeLatest signals EmptyResultSetException instead of emitting, and
        // errors() captures it.
        assertTrue(dao.observeLatest().test().errors().get(0) instanceof EmptyResultSetException);

        dao.insert(new StreakDto(0, new Date(DAY), true, false),
                new StreakDto(0, new Date(2 * DAY), false, true),
                new StreakDto(0, new Date(3 * DAY), true, true));

        assertEquals(new Date(3 * DAY), ((StreakDto) dao.observeLatest().blockingGet()).getDate());
        assertEquals(new Date(3 * DAY), dao.getLatestStepsCompleted().getDate());
        // Only two of the three rows count here, and after the delete only the 3 * DAY row is
        // left, so the 2 * DAY row with its first flag false is never counted.
        assertEquals(2, ((List<?>) dao.observeStepsCompleted().blockingFirst()).size());

        // The bound is exclusive: rows at DAY and 2 * DAY go, and the row at exactly 3 * DAY
        // stays.
        dao.deleteOlderThan(new Date(3 * DAY));
        List<StreakDto> left = (List<StreakDto>) dao.observeStepsCompleted().blockingFirst();
        assertEquals(1, left.size());
        assertEquals(new Date(3 * DAY), left.get(0).getDate());
        // A missing day gives null from getByDate rather than an exception.
        assertNull(dao.getByDate(new Date(DAY)));
    }
}
