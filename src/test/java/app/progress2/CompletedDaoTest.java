/*
 * Checks the completed-days DAO of the personal database, which the database hands out as
 * getStepDao. Four DayCompletedDto rows are inserted through the suspend insertDays, and the last
 * one repeats an earlier key. The test then checks the count, the full list and one
 * training-and-level filter. Inline executors let the Rx and Flow reads run on the test thread.
 */
package app.progress2;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.lannera.trainer.fit.db.old.personal.PersonalDatabase;
import ru.lannera.trainer.fit.db.old.personal.entity.DayCompletedDto;

@RunWith(RobolectricTestRunner.class)
public class CompletedDaoTest {
    private PersonalDatabase db;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PersonalDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void completedDaysAreCountedOnceAndListedByTrainingAndLevel() throws Exception {
        CompletedDao dao = db.getStepDao();
        // Rows 2 and 4 differ only in their date.
        DayCompletedDto[] days = {
                new DayCompletedDto(0, 1, 0, 1, new Date(1000)),
                new DayCompletedDto(0, 1, 0, 2, new Date(2000)),
                new DayCompletedDto(0, 1, 1, 1, new Date(3000)),
                // Same training, level and day again: ignored by the unique index.
                new DayCompletedDto(0, 1, 0, 2, new Date(4000)),
        };
        // insertDays is a suspend method, so it is called from Java with runBlocking's
        // continuation.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.insertDays(days, cont));

        // Four inserts leave three rows, which shows the duplicate was dropped.
        assertEquals(3, dao.countDays().blockingFirst());
        List<?> all = (List<?>) dao.getAllDays().blockingFirst();
        assertEquals(3, all.size());

        // Two of the three stored rows match this training and level. The third differs only in
        // its third argument.
        List<DayCompletedDto> level0 = (List<DayCompletedDto>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(dao.getDaysByTrainingAndLevel(1, 0), cont));
        assertEquals(2, level0.size());
        assertEquals(2, level0.get(0).getDay());
        // Day 2 still has date 2000, not 4000, so the duplicate was ignored rather than replacing
        // the earlier row.
        assertEquals(new Date(2000), level0.get(0).getDate());
        // Day 2 (date 2000) is listed before day 1 (date 1000).
        assertEquals(1, level0.get(1).getDay());
    }
}
