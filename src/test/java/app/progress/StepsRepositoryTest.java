/*
 * Checks StepsRepository's stream of today's steps over an in-memory PersonalDatabase. The test
 * subscribes first and sees zero along with a stored row for today. It then inserts steps and
 * waits for the stream to emit again with the new total.
 */
package app.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.db.impl.StepDaoImpl;
import app.util2.DateUtils;

import io.reactivex.subscribers.TestSubscriber;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase;
import ru.lannera.trainer.fit.db.old.personal.entity.StepDayObject;
import ru.lannera.trainer.fit.db.old.personal.entity.StepObject;

/** Today's steps over the personal database (StepDaoImpl over its Room DAO). */
@RunWith(RobolectricTestRunner.class)
public class StepsRepositoryTest {
    private PersonalDatabase db;

    @Before
    public void setUp() {
        // Inline query and transaction executors let Room's reactive queries and their
        // re-emissions run on the calling thread.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PersonalDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static int steps(Object day) {
        // TestSubscriber is typed to Object, so each value is cast back to the day-with-hours type
        // before its step total is read.
        return ((StepDayObject) day).getStepObject().getTotalSteps();
    }

    @Test
    public void todayStartsAtZeroStoredAndFollowsNewSteps() throws InterruptedException {
        StepsRepository repository = new StepsRepository(new StepDaoImpl(db.getWeightDao()));
        Date today = DateUtils.instance.startOfDay(new Date());

        TestSubscriber<Object> days = repository.observeTodaySteps().test();
        days.awaitCount(1);
        // Nothing has been inserted yet, so the first emission reports 0 steps.
        assertEquals(0, steps(days.values().get(0)));
        // A row for today now exists, so observing today also stored a zero-step day.
        assertNotNull(db.getWeightDao().getStepDay(today).blockingGet());

        db.getWeightDao().insertSteps(new StepObject(today, 1200));
        // The insert invalidates the observed table, and Room emits again. The last value carries
        // the 1200 steps.
        days.awaitCount(2);
        assertEquals(1200, steps(days.values().get(days.values().size() - 1)));
        days.dispose();
    }
}
