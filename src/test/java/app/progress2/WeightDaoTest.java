/*
 * Checks the weight DAO on an in-memory Room database whose executors run work inline. This lets
 * Java drive a suspending batch save with runBlocking and then read the result back through an Rx
 * stream. Four rows are saved, and two of them share a date. The recent-weights query is then
 * checked for newest-first order, for its limit and for one row per date.
 */
package app.progress2;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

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

@RunWith(RobolectricTestRunner.class)
public class WeightDaoTest {
    private PersonalDatabase db;

    @Before
    public void open() {
        // The query and transaction executors both run inline, so the suspending save and the Rx
        // reads finish on the test thread.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PersonalDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void recentWeightsComeNewestFirstWithOneRowPerDate() throws Exception {
        WeightDao dao = db.getLevelDao();
        WeightDto[] weights = {
                new WeightDto(0, 80.5f, new Date(1000)),
                new WeightDto(0, 80f, new Date(2000)),
                new WeightDto(0, 79f, new Date(3000)),
                // Same date as the 80 kg row: replaces it.
                new WeightDto(0, 78.5f, new Date(2000)),
        };
        // Java calls the suspend function by passing the continuation that runBlocking supplies,
        // and runBlocking returns only after the save has finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.saveWeights(weights, cont));

        // A limit of 2 gives the rows at 3000 and 2000, and the 2000 row carries 78.5 because the
        // later entry replaced the 80 one.
        List<WeightDto> recent = (List<WeightDto>) dao.observeRecentWeights(2).blockingFirst();
        assertEquals(2, recent.size());
        assertEquals(79f, recent.get(0).getWeight(), 0f);
        assertEquals(new Date(3000), recent.get(0).getDate());
        assertEquals(78.5f, recent.get(1).getWeight(), 0f);
        // With a limit of 10 there are only three rows, so the replaced row is gone rather than
        // kept as a fourth.
        assertEquals(3, ((List<?>) dao.observeRecentWeights(10).blockingFirst()).size());
    }
}
